/*
 * Runs on the executor and calls refresh on the ActivityTracker held by the RefreshScheduler that
 * was passed in.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ScheduledRefreshTask extends BaseTask {

    private RefreshScheduler tsk;

    ScheduledRefreshTask(RefreshScheduler refreshScheduler) {
        tsk = refreshScheduler;
    }

    @Override
    public final void perform() {
        RefreshScheduler refreshScheduler = tsk;
        ActivityTracker activityTracker = refreshScheduler.tracker;
        activityTracker.refresh();
    }

}
