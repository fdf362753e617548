/*
 * Wraps a function executor, its callback, host and argument list into a task whose run invokes
 * the executor once with the task itself at index 0.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class DeferredAction extends BaseTask {
    private FunctionExecutor handler;
    private DecodeState.Callback2 callback;
    private BridgeHost context;
    private List arguments;

    DeferredAction(List list, FunctionExecutor fe, DecodeState.Callback2 callback3, BridgeHost bridgeHost) {
        this.arguments = list;
        this.handler = fe;
        this.callback = callback3;
        this.context = bridgeHost;
    }

    // Runs the executor with this task prepended to the arguments.
    @Override
    public final void run() {
        List list = this.arguments;
        list.add(0, this);
        this.handler.execute(this.callback, this.context, list);
        // Removing the inserted entry restores the list for a later run; if execute throws, this
        // step is skipped.
        this.arguments.remove(0);
    }
}
