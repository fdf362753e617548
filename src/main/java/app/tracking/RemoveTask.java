/*
 * Drops a task from the dispatcher's pending map; the scheduled flag is left alone, so the frame
 * loop keeps running even after the map becomes empty.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class RemoveTask extends f2_2 {
    private FrameDispatcher owner;
    private Task2 listener;

    RemoveTask(FrameDispatcher dispatcher, Task2 task) {
        this.owner = dispatcher;
        this.listener = task;
    }

    @Override
    public final void c() {
        this.owner.pending.remove(this.listener);
    }
}
