/*
 * Captures a view listener, a JSON payload and three objects, and when run passes them, in the
 * same order, to dispatchViewExtraCreated, so the dispatch happens whenever the task is executed
 * rather than when it is built.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import org.json.JSONObject;

final class FourArgTask extends BaseTask
{
    private JSONObject payload;

    private Object first;

    private Object second;

    private Object third;

    private DecodeState.ViewEventListener listener;

    FourArgTask(DecodeState.ViewEventListener viewEventListener, JSONObject jsonObject, Object first, Object second, Object third)
    {
        this.listener = viewEventListener;
        this.payload = jsonObject;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run()
    {
        this.listener.dispatchViewExtraCreated(this.payload, this.first, this.second, this.third);
    }
}
