/*
 * When an activity is hidden, queues an UnregisterTask that clears the dispatcher's scheduled
 * flag, which ends the frame loop on its next round.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class HideTask extends f2_2 {
    private LifecycleCallbacks owner;

    HideTask(LifecycleCallbacks callbacks) {
        this.owner = callbacks;
    }

    @Override
    public final void c() {
        TaskExecutor.execute(new UnregisterTask(this.owner.owner.owner));
    }
}
