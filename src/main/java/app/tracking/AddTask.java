/*
 * Registers a task with the frame dispatcher and starts the per-frame dispatch loop if it is idle,
 * queuing a DispatchTask only when nothing is scheduled and the pending map has entries.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

import java.util.HashMap;

final class AddTask extends f2_2 {
    final Task2 task;
    private FrameDispatcher owner;

    AddTask(FrameDispatcher dispatcher, Task2 task) {
        this.owner = dispatcher;
        this.task = task;
    }

    @Override
    public final void c() {
        AddTask addTask = this;
        // The map is keyed by the task itself, so adding the same task again replaces its wrapper
        // instead of adding a second entry.
        this.owner.pending.put(this.task, new f2_2() {
            @Override
            public final void c() {
                addTask.task.execute();
            }
        });
        if (!this.owner.scheduled && !new HashMap(this.owner.pending).isEmpty()) {
            this.owner.scheduled = true;
            TaskExecutor.execute(new DispatchTask(this.owner));
        }
    }
}
