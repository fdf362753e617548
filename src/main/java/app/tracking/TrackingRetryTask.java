/*
 * Deferred task whose c() takes the ActionRunner held by its creating TrackingTask, looks up that
 * runner through ActionRunner.getRunner, and calls refresh on the result.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class TrackingRetryTask extends f2_2 {
    private TrackingTask owner;
    TrackingRetryTask(TrackingTask task) {
        super();
        this.owner = task;
    }

    @Override
    public final void c() {
        ActionRunner.getRunner(this.owner.owner).refresh();
    }
}
