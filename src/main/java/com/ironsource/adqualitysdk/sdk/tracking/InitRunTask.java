/*
 * Runs the callback held by its InitTask owner, which queues it through TaskExecutor.runTask.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class InitRunTask extends BaseTask {
    private InitTask owner;

    InitRunTask(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        this.owner.callback.run();
    }
}
