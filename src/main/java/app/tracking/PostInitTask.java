/*
 * On the main thread, registers the lifecycle callback with LifecycleTracker, then queues
 * ResumeTask so that any tasks already pending start dispatching.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class PostInitTask extends f2_2 {
    final InitTask owner;

    PostInitTask(InitTask init) {
        this.owner = init;
    }

    @Override
    public final void c() {
        LifecycleTracker.getInstance().addListener(this.owner.owner.lifecycleCallback);
        TaskExecutor.execute(new ResumeTask(this));
    }
}
