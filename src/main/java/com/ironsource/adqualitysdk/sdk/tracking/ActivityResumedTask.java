/*
 * Handles the resume of an activity the tracker follows. It queues the callback dispatch and marks
 * the tracker visible, not paused and no longer transitioning. It records the activity with its
 * state only if the tracker was hidden or paused before and the activity isn't finishing.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

final class ActivityResumedTask extends BaseTask {

    final ActivityTracker tracker;
    final Activity activity;

    ActivityResumedTask(ActivityTracker activityTracker, Activity activity) {
        tracker = activityTracker;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        boolean isTracked = tracker.isTracked(activity);
        if (isTracked) {
            Codec.TaskExecutor.execute(new ActivityResumedDispatch(this));

            // This is read before the setters below overwrite the flags, so it reflects the state
            // before this resume; for example, visible and not paused gives false and skips the
            // record.
            boolean shouldTrack = !tracker.isVisible() || tracker.isPaused();
            tracker.setPaused(false);
            tracker.setVisible(true);

            if (shouldTrack && !activity.isFinishing()) {
                ActivityTracker activityTracker = tracker;
                Activity current = activity;
                activityTracker.trackActivity(current, ActivityTracker.stateOf(current));
            }
            tracker.setTransitioning(false);
        }
    }

}
