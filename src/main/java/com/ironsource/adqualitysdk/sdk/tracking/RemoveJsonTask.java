/*
 * Defers a view-detached notification. The constructor captures the listener, a JSON object and
 * two values, and run passes them unchanged to dispatchViewDetached when the task executes.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class RemoveJsonTask extends BaseTask {
    private Codec.ViewEventListener handler;
    private JSONObject json;
    private Object first;
    private Object second;

    RemoveJsonTask(Codec.ViewEventListener listener, JSONObject data, Object firstValue, Object secondValue) {
        this.handler = listener;
        this.json = data;
        this.first = firstValue;
        this.second = secondValue;
    }

    @Override
    public final void run() {
        this.handler.dispatchViewDetached(this.json, this.first, this.second);
    }
}
