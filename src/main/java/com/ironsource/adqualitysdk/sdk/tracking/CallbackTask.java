/*
 * Stores a listener, a JSON object and two values when it is built, so that a later run() can pass
 * all of them to the listener's dispatchViewCreated in one deferred call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class CallbackTask extends Task2 {
    private Codec.ViewEventListener listener;
    private JSONObject json;
    private Object first;
    private Object second;

    CallbackTask(Codec.ViewEventListener listener, JSONObject json, Object first, Object second) {
        this.listener = listener;
        this.json = json;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.listener.dispatchViewCreated(this.json, this.first, this.second);
    }
}
