/*
 * Array reader that reads the string at each index and passes it through KeyMapper.map;
 * CampaignConfig builds its tags with it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONArray;

final class StringArrayParser implements JsonUtils.ArrayValueReader {

    @Override
    public final Object read(JSONArray jSONArray, int i) {
        return DecodeState.KeyMapper.map(jSONArray.optString(i));
    }
}
