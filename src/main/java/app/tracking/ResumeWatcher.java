/*
 * Registers a set of lifecycle callbacks on the shared LifecycleTracker. Each pause posts a
 * ResumeTask to a main-looper handler with a 500 ms delay, and every other lifecycle event removes
 * all pending messages from that handler. If the delay passes, the task sets pendingResume and
 * calls onResumeDelayed, and the next onActivityResumed clears the flag and calls onResumed. The
 * tracker singleton keeps the callbacks registered, and through them this watcher, until release
 * is called.
 */
package app.tracking;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

/**
 * Notifies the listener when an activity stays paused for a while without further lifecycle events,
 * and again when it is resumed afterwards.
 */
public final class ResumeWatcher {

    /**
     * May be null; both places that call it check first.
     */
    ResumeListener listener;
    private Handler handler;
    private ActivityVisibilityListener callbacks;
    /**
     * Set by ResumeTask and cleared in onActivityResumed; both run on the main thread.
     */
    boolean pendingResume = false;

    public ResumeWatcher(ResumeListener listener) {
        ResumeWatcher watcher = this;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());

        this.callbacks = new BaseActivityListener() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                watcher.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Example: pause, 500 ms pass, the task sets the flag, and the later resume calls
                // onResumed once. If the resume comes within 500 ms, the task is removed first, so
                // the flag stays false and only the removal happens.
                if(watcher.pendingResume) {
                    watcher.pendingResume = false;
                    if(watcher.listener != null) {
                        watcher.listener.onResumed(activity);
                    }
                }
                // Passing null removes every callback and message on this handler, including any
                // ResumeTask posted by an earlier pause.
                watcher.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                watcher.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                watcher.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                watcher.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                watcher.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Each pause posts a new task, and earlier ones stay queued unless another event
                // removes them.
                watcher.handler.postDelayed(new ResumeTask(watcher, activity), 500);
            }
        };
        LifecycleTracker.getInstance().addListener(this.callbacks);
    }

    /**
     * Removes pending tasks, then unregisters; a second call only clears the handler again,
     * because callbacks is set to null here.
     */
    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.callbacks != null) {
            LifecycleTracker.getInstance().removeListener(this.callbacks);
            this.callbacks = null;
        }
    }

    static final class ResumeTask extends f2_2 {
        private Activity activity;
        private ResumeWatcher owner;

        ResumeTask(ResumeWatcher watcher, Activity activity) {
            this.owner = watcher;
            this.activity = activity;
        }

        @Override
        public final void c() {
            // The flag is set even when listener is null, so a later resume still clears it.
            this.owner.pendingResume = true;
            if(this.owner.listener != null) {
                this.owner.listener.onResumeDelayed(this.activity);
            }
        }
    }
}
