/*
 * Handles the stop of an activity the tracker follows. It queues the callback dispatch, then hands
 * the activity to the tracker's finishing handler if the tracker is active, has no other
 * activities and the activity is finishing.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

final class ActivityStoppedTask extends BaseTask {

    final ActivityTracker tracker;
    final Activity activity;

    ActivityStoppedTask(ActivityTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        boolean isTracked = tracker.isTracked(activity);
        if (isTracked) {
            Codec.TaskExecutor.execute(new ActivityStoppedDispatch(this));

            boolean activityFinishing;
            boolean isActive = tracker.isActive();
            if (isActive) {
                // Unlike the destroyed case, the test is for other activities rather than
                // visibility; the finishing path runs only when none remain.
                boolean isVisible = tracker.hasOtherActivities();
                if (!isVisible) {
                    activityFinishing = activity.isFinishing();
                    if (activityFinishing) {
                        tracker.handleFinishing(activity);
                    }
                }
            }
        }
    }

}
