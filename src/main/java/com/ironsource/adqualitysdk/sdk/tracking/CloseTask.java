/*
 * Wraps one AdInstance so that its release happens when the task is executed.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

/**
 * Releases a single ad instance.
 */
final class CloseTask extends BaseTask {
    private AdInstance target;

    CloseTask(AdInstance adInstance) {
        this.target = adInstance;
    }

    @Override
    public final void run() {
        this.target.release();
    }
}
