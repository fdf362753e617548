/*
 * Passes a destroyed activity to the tracker's callback, reading both from the
 * ActivityDestroyedTask that queued this task on the executor.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

final class ActivityDestroyedDispatch extends BaseTask {

    private ActivityDestroyedTask tsk;

    ActivityDestroyedDispatch(ActivityDestroyedTask activityDestroyedTask) {
        tsk = activityDestroyedTask;
    }

    @Override
    public final void perform() {
        Activity activity = tsk.activity;
        tsk.tracker.callback.onActivityDestroyed(activity);
    }

}
