/*
 * Singleton that holds the shared state of a per-frame task loop: the pending task map, the
 * main-thread handler, the lifecycle callback and the scheduled flag. Its public methods only
 * queue task objects on TaskExecutor, and those tasks read and write these fields. start installs
 * the activity visibility hooks that pause and resume the loop.
 */
package app.tracking;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameDispatcher {
    private static FrameDispatcher instance;

    HashMap pending = new HashMap();
    Choreographer.FrameCallback frameCallback;
    BaseActivityListener lifecycleCallback;
    Handler handler;
    /**
     * True while the loop runs; AddTask, ShowTask and ResumeTask set it, UnregisterTask clears it,
     * and DispatchTask stops once it is false.
     */
    boolean scheduled;

    private FrameDispatcher() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    public final synchronized void start() {
        TaskExecutor.execute(new InitTask(this));
    }

    public final void removeListener(Task2 task) {
        TaskExecutor.execute(new RemoveTask(this, task));
    }

    public final void addListener(Task2 task) {
        TaskExecutor.execute(new AddTask(this, task));
    }
}
