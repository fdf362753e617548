/*
 * Object reader for JsonUtils.mapValues that wraps the JSON object under each key in a
 * DecodeState.FlagConfig; CampaignConfig builds its fields map with it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class ObjectMapParser implements JsonUtils.ObjectValueReader {

    @Override
    public final Object read(JSONObject jSONObject, String str) {
        return new DecodeState.FlagConfig(jSONObject.optJSONObject(str));
    }
}
