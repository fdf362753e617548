/*
 * Wraps the removal of one event from DecodeState.TaskExecutor in a task, so the removal happens
 * when the task runs and not when it is built.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class BridgeHost$RemoveTask extends BaseTask
{
    private DecodeState.EventBase event;

    BridgeHost$RemoveTask(DecodeState.EventBase eventBase)
    {
        this.event = eventBase;
    }

    @Override
    public final void run()
    {
        DecodeState.TaskExecutor.remove(this.event);
    }
}
