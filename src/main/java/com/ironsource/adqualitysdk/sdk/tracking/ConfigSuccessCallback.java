/*
 * On a successful config response, stores the response in the ConnectionStatus config store, then
 * starts a query over it. The query target is the base field resolved through the field source,
 * and the outcome goes to a ResultHandler built on this callback.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ConfigSuccessCallback implements Callback {
    final ConnectionStatus connectionStatus;
    final JSONArray array;
    final List list;
    final LoadCallback loadCallback;

    ConfigSuccessCallback(ConnectionStatus connectionStatus, JSONArray array, List list, LoadCallback loadCallback) {
        this.connectionStatus = connectionStatus;
        this.array = array;
        this.list = list;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The store is updated first, so it already holds this response when the query begins.
        ConnectionStatus.getConfigStore(connectionStatus).update(response);
        ConnectionStatus.getQueryRunner(connectionStatus).query(ConnectionStatus.getFieldSource(connectionStatus).resolve(ConnectionStatus.getBaseField(connectionStatus)), response, new ResultHandler(this));
    }

}
