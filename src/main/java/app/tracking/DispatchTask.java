/*
 * Runs one round of the frame loop: while scheduled it posts every pending wrapper to the
 * main-thread handler and asks the Choreographer for the next frame, which runs this task again;
 * once the flag is cleared it drops the frame callback and stops.
 */
package app.tracking;

import android.view.Choreographer;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

final class DispatchTask extends f2_2 {
    private FrameDispatcher owner;

    DispatchTask(FrameDispatcher dispatcher) {
        this.owner = dispatcher;
    }

    @Override
    public final void c() {
        if (!this.owner.scheduled) {
            this.owner.frameCallback = null;
            return;
        }
        // Iterates over a copy, so the round sees a fixed snapshot of the pending tasks.
        AbstractMap tasks = new HashMap(this.owner.pending);
        for (Task2 task : (Set<Task2>) tasks.keySet()) {
            this.owner.handler.post((Runnable) tasks.get(task));
        }
        // The frame callback is created once and reused on later frames.
        if (this.owner.frameCallback == null) {
            this.owner.frameCallback = new FrameHandler(this);
        }
        Choreographer.getInstance().postFrameCallback(this.owner.frameCallback);
    }
}
