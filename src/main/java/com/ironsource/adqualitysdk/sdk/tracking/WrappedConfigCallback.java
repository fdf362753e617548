/*
 * Stores a successful config response in the ConnectionStatus config store. It then has
 * ConnectionStatus.runTask handle the response with a SafeTask, which resets state and runs the
 * wrapped task.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

class WrappedConfigCallback implements Callback {
    final ConnectionStatus connectionStatus;
    /**
     * May be null, in which case SafeTask only resets state.
     */
    final BaseTask task;

    WrappedConfigCallback(ConnectionStatus connectionStatus, BaseTask task) {
        this.connectionStatus = connectionStatus;
        this.task = task;
    }

    @Override
    public void onSuccess(JSONObject jsonResponse) {
        ConnectionStatus.getConfigStore(connectionStatus).update(jsonResponse);
        ConnectionStatus.runTask(connectionStatus, jsonResponse, new SafeTask(this));
    }

}
