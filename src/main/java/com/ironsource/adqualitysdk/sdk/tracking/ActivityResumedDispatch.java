/*
 * Runs on the executor and hands the resumed activity, held by the ActivityResumedTask that queued
 * it, to the tracker's callback.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

final class ActivityResumedDispatch extends BaseTask {

    private ActivityResumedTask tsk;

    ActivityResumedDispatch(ActivityResumedTask activityResumedTask) {
        tsk = activityResumedTask;
    }

    @Override
    public final void perform() {
        Activity activity = tsk.activity;
        tsk.tracker.callback.onActivityResumed(activity);
    }

}
