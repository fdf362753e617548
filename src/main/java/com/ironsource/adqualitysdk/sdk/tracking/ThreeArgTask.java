/*
 * Captures a view listener, a JSON payload and two objects, and when run passes them, in the same
 * order, to dispatchViewAttached, deferring the dispatch until the task is executed.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class ThreeArgTask extends BaseTask
{
    private JSONObject payload;

    private Object first;

    private Object second;

    private DecodeState.ViewEventListener listener;

    ThreeArgTask(DecodeState.ViewEventListener viewEventListener, JSONObject jsonObject, Object first, Object second)
    {
        this.listener = viewEventListener;
        this.payload = jsonObject;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run()
    {
        this.listener.dispatchViewAttached(this.payload, this.first, this.second);
    }
}
