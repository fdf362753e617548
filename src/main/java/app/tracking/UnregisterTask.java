/*
 * Clears the dispatcher's scheduled flag, so DispatchTask drops its frame callback on its next run
 * instead of posting it again.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class UnregisterTask extends f2_2 {
    private FrameDispatcher owner;

    UnregisterTask(FrameDispatcher dispatcher) {
        this.owner = dispatcher;
    }

    @Override
    public final void c() {
        this.owner.scheduled = false;
    }
}
