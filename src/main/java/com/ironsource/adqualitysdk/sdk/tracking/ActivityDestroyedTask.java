/*
 * Handles the destruction of an activity the tracker follows. It queues a separate callback
 * dispatch, then hands the activity to the tracker's finishing handler, but only if the tracker is
 * active and visible and the activity is finishing.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

final class ActivityDestroyedTask extends BaseTask {

    final ActivityTracker tracker;
    final Activity activity;

    ActivityDestroyedTask(ActivityTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        // An activity the tracker doesn't follow gets neither the callback nor the finishing
        // check.
        if (tracker.isTracked(activity)) {
            Codec.TaskExecutor.execute(new ActivityDestroyedDispatch(this));

            boolean activityFinishing;
            boolean isActive = tracker.isActive();
            if (isActive) {
                boolean isVisible = tracker.isVisible();
                if (isVisible) {
                    activityFinishing = activity.isFinishing();
                    if (activityFinishing) {
                        tracker.handleFinishing(activity);
                    }
                }
            }
        }
    }

}
