/*
 * Serializes BaseTask execution: enqueue registers the queue as the task's callback and adds the
 * task to pending. It starts the task right away only when nothing is running. onTaskFinished
 * clears current and starts the next pending task. A non-null current is what keeps a second task
 * from starting early.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the queued tasks one after another on a single-thread executor.
 */
public class SerialTaskQueue implements BaseTask.TaskCallback {

    private final ArrayDeque pending;
    private final BlockingQueue queue;
    private final ThreadPoolExecutor executor;
    private BaseTask current;

    public SerialTaskQueue() {
        this.pending = new ArrayDeque();
        this.current = null;
        this.queue  = new LinkedBlockingQueue();

        // One core thread, one maximum thread and an unbounded LinkedBlockingQueue.
        this.executor = new ThreadPoolExecutor(1, 1, 1,
                TimeUnit.SECONDS, queue);
    }

    /**
     * When pending is empty, poll gives null, which leaves current null so the next enqueue starts
     * its task at once.
     */
    private void runNext() {
        BaseTask task = (BaseTask) pending.poll();
        current = task;

        if (task != null) {
            task.execute(executor);
        }
    }

    @Override
    public void onTaskFinished(BaseTask task) {
        current = null;

        runNext();
    }

    public void enqueue(BaseTask task) {
        task.setListener(this);

        pending.add(task);

        // For example, enqueueing A starts it, enqueueing B only queues it, and when A finishes B
        // starts.
        if (current == null) {
            runNext();
        }
    }
}
