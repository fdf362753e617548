/*
 * Defers a request until the result is needed: getResult sends the stored JSON and tag through
 * DecodeState.HttpRequests.post on whatever thread calls it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class JsonResultSupplier implements AdUnitLoader.ResultSupplier {
    private JSONObject json;
    private String tag;

    JsonResultSupplier(JSONObject jsonObj, String tagStr) {
        json = jsonObj;
        tag = tagStr;
    }

    @Override
    public final AdResult getResult() {
        return DecodeState.HttpRequests.post(json, tag);
    }
}
