/*
 * Passes the same JSON object to each callback in the list, in list order, when the task runs.
 * Elements are cast to ResultCallback as they are iterated.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

import org.json.JSONObject;

final class CallbackNotifier extends BaseTask {

    private List callbacks;
    private JSONObject data;

    CallbackNotifier(List callbacks, JSONObject data) {
        this.callbacks = callbacks;
        this.data = data;
    }

    @Override
    public final void execute() {
        for (ResultCallback callback : (List<ResultCallback>) callbacks) {
            callback.accept(data);
        }
    }

}
