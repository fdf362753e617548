/*
 * When an activity is shown, restarts the dispatch loop under the same guard as AddTask: only when
 * the loop is not scheduled and the pending map has entries, so an empty map leaves the loop
 * stopped.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

import java.util.HashMap;

final class ShowTask extends f2_2 {
    private LifecycleCallbacks owner;

    ShowTask(LifecycleCallbacks callbacks) {
        this.owner = callbacks;
    }

    @Override
    public final void c() {
        FrameDispatcher dispatcher = this.owner.owner.owner;
        if (!dispatcher.scheduled && !new HashMap(dispatcher.pending).isEmpty()) {
            dispatcher.scheduled = true;
            TaskExecutor.execute(new DispatchTask(dispatcher));
        }
    }
}
