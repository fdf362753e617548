/*
 * Carries one delayed report: when run, it calls BridgeHost.access$17500 on the listener's host
 * with its name and targets, the first flag false and its stored flag as the second.
 * BridgeHost$ResultListener.onResult creates these in pairs.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class BridgeHost$ResultListener$DelayedUpdate extends DecodeState.EventBase
{
    private List targets;

    private String name;

    /**
     * Passed through as the second boolean of access$17500; onResult builds one instance with
     * false and one with true.
     */
    private boolean flag;

    private BridgeHost$ResultListener listener;

    BridgeHost$ResultListener$DelayedUpdate(BridgeHost$ResultListener listener, String name, boolean flag, List targets)
    {
        this.listener = listener;
        this.name = name;
        this.flag = flag;
        this.targets = targets;
    }

    @Override
    public final void run()
    {
        BridgeHost.access$17500(listener.host, name, false, flag, targets);
    }
}
