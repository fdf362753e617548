/*
 * Runs on the executor and hands the stopped activity, held by the ActivityStoppedTask that queued
 * it, to the tracker's callback.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

final class ActivityStoppedDispatch extends BaseTask {

    private ActivityStoppedTask tsk;

    ActivityStoppedDispatch(ActivityStoppedTask activityStoppedTask) {
        tsk = activityStoppedTask;
    }

    @Override
    public final void perform() {
        Activity activity = tsk.activity;
        tsk.tracker.callback.onActivityStopped(activity);
    }

}
