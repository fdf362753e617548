/*
 * Holds the inputs for running listeners and defers that work. perform only posts a
 * ListenerPostTask after the SDK load delay, and that task calls runListeners with these fields.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;

import java.util.List;

final class ListenerTask extends BaseTask {
    /**
     * ListenerPostTask reads these fields, so they are package-visible and final.
     */
    final AdQualityInitManager manager;
    final Context context;
    final List pendingAds;
    final List queuedAds;
    final BaseTask task;

    ListenerTask(AdQualityInitManager manager, Context context, List pendingAds, List queuedAds, BaseTask task) {
        this.manager = manager;
        this.context = context;
        this.pendingAds = pendingAds;
        this.queuedAds = queuedAds;
        this.task = task;
    }

    @Override
    public final void perform() {
        TaskExecutor.postDelayed(new ListenerPostTask(this), SdkManager.getInstance().getLoadDelay());
    }
}
