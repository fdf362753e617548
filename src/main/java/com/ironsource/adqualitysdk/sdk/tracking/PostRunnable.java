/*
 * Wraps a plain Runnable so it can be queued as a BaseTask. perform posts a second task to
 * TaskExecutor, and that task runs the wrapped runnable.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class PostRunnable extends BaseTask {
    final Runnable runnable;

    PostRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void perform() {
    	final PostRunnable outer = this;
        TaskExecutor.post(new BaseTask() {
            @Override
            public final void perform() {
                outer.runnable.run();
            }
        });
    }
}
