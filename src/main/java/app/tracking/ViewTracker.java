/*
 * Tracks the views that p2_2.c() reports and tells ViewAttachListeners when views appear or
 * disappear. A scan task stays registered with FrameDispatcher while there is at least one
 * listener. Each scan compares the fresh list with the views seen last time and fires attach and
 * detach callbacks for the differences. A new listener is also sent the views already known.
 */
package app.tracking;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;
import com.ironsource.adqualitysdk.sdk.tracking.p2_2;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;

    /**
     * Views found on earlier scans, in the order they were first seen.
     */
    private List visibleViews;
    private List listeners;
    private Task2 scanTask;
    /**
     * Scratch list that collects, during a scan, the known views missing from the current list.
     */
    private List previousViews;

    private ViewTracker() {
        this.visibleViews = new ArrayList();
        this.listeners = new ArrayList();
        this.previousViews = new ArrayList();
        ViewTracker tracker = this;
        this.scanTask = new Task2() {
            @Override
            public final void execute() {
                List currentViews = p2_2.c();
                // Starts by assuming every known view has gone, then removes from that list each
                // view found again.
                tracker.previousViews.clear();
                tracker.previousViews.addAll(tracker.visibleViews);
                for (int i = 0; i < currentViews.size(); i++) {
                    View view = (View) currentViews.get(i);
                    tracker.previousViews.remove(view);
                    // The contains check keeps a known or repeated view from being reported twice;
                    // only new views trigger onViewAttached.
                    if (!tracker.visibleViews.contains(view)) {
                        tracker.visibleViews.add(view);
                        tracker.notifyViewAdded(view);
                    }
                }
                // Whatever remains was missing from the current list: with known views [A, B] and
                // current views [B, C], A is detached and C attached.
                for (int i2 = 0; i2 < tracker.previousViews.size(); i2++) {
                    View view2 = (View) tracker.previousViews.get(i2);
                    tracker.visibleViews.remove(view2);
                    tracker.notifyViewRemoved(view2);
                }
                // Cleared so the scratch list is empty between scans.
                tracker.previousViews.clear();
            }
        };
    }

    /**
     * Synchronized on the tracker, so adding or removing listeners waits until the callbacks have
     * finished.
     */
    private synchronized void notifyViewAdded(View view) {
        for (ViewAttachListener listener : (List<ViewAttachListener>) this.listeners) {
            listener.onViewAttached(view);
        }
    }

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    private synchronized void notifyViewRemoved(View view) {
        for (ViewAttachListener listener : (List<ViewAttachListener>) this.listeners) {
            listener.onViewDetached(view);
        }
    }

    public final void removeListener(ViewAttachListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
            // When the last listener leaves, the scan task is taken out of the dispatcher's
            // pending map and scanning stops.
            if (this.listeners.size() == 0) {
                FrameDispatcher dispatcher = FrameDispatcher.getInstance();
                Task2 task = this.scanTask;
                TaskExecutor.execute(new RemoveTask(dispatcher, task));
            }
        }
    }

    public final void addListener(ViewAttachListener listener) {
        synchronized (this) {
            // AddTask is queued on every call, but the pending map is keyed by the scan task, so
            // extra listeners replace its wrapper rather than adding extra scans per frame.
            this.listeners.add(listener);
        }
        FrameDispatcher dispatcher = FrameDispatcher.getInstance();
        Task2 task = this.scanTask;
        TaskExecutor.execute(new AddTask(dispatcher, task));
        ViewTracker tracker = this;
        // Replays the views already known to this listener only, so it also learns of views found
        // before it subscribed.
        TaskExecutor.enqueue(new f2_2() {
            @Override
            public final void c() {
                for (View view : (List<View>) tracker.visibleViews) {
                    listener.onViewAttached(view);
                }
            }
        });
    }
}
