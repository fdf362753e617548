/*
 * Creates the lifecycle callback once, so repeated start calls do nothing, and leaves its
 * registration with LifecycleTracker to PostInitTask on the main thread.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class InitTask extends f2_2 {
    final FrameDispatcher owner;

    InitTask(FrameDispatcher dispatcher) {
        this.owner = dispatcher;
    }

    @Override
    public final void c() {
        if (this.owner.lifecycleCallback == null) {
            this.owner.lifecycleCallback = new LifecycleCallbacks(this);
            this.owner.handler.post(new PostInitTask(this));
        }
    }
}
