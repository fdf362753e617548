/*
 * Defers one activity report to run later: when run, it calls BridgeHost.access$17500 for the
 * handler's host with its stored name, both flags false and a one-element list holding its
 * activity; BridgeHost$ActivityHandler.reportActivity queues it right after making the same report
 * with the first flag true.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

import java.util.Collections;

final class BridgeHost$ActivityHandler$ActivityTask extends BaseTask
{
    private Activity activity;

    private String name;

    private BridgeHost$ActivityHandler handler;

    BridgeHost$ActivityHandler$ActivityTask(BridgeHost$ActivityHandler handler, String name, Activity activity)
    {
        this.handler = handler;
        this.name = name;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        BridgeHost.access$17500(handler.host, name, false, false, Collections.singletonList(activity));
    }
}
