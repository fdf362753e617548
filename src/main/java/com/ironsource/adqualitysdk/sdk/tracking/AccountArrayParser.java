/*
 * Array reader for JsonUtils.mapArray that wraps the JSON object at each index in a
 * DecodeState.AdInfo.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONArray;

final class AccountArrayParser implements JsonUtils.ArrayValueReader {

    @Override
    public final Object read(JSONArray jSONArray, int index) {
        return new DecodeState.AdInfo(jSONArray.optJSONObject(index));
    }
}
