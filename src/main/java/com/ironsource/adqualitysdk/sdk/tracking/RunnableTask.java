/*
 * Lets a plain Runnable go wherever a BaseTask is expected; run simply forwards to it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

/**
 * Packs Runnable as task
 */
final class RunnableTask extends BaseTask {
    private Runnable task;

    RunnableTask(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
