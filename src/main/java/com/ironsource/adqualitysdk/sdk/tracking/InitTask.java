/*
 * Queues the caller's callback as an InitRunTask, then initialises the manager with the stored
 * context.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;

final class InitTask extends BaseTask {
    private AdQualityInitManager owner;
    final Runnable callback;
    private Context context;

    InitTask(AdQualityInitManager owner, Runnable callback, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void perform() {
        // The callback is handed to the executor before initContext runs here.
        TaskExecutor.runTask(new InitRunTask(this));
        AdQualityInitManager.initContext(this.owner, this.context);
    }
}
