/*
 * Keeps one process-wide tracker that receives Android activity lifecycle callbacks and passes
 * each event on to a set of ActivityVisibilityListener objects. getInstance lazily creates the
 * single ActivityTracker, and init must then be called to register it with the Application; only
 * the first init call registers, because appRef stays set after it. Each dispatch loops over a
 * copy of the listener set taken under the instance lock. Started activities are counted in a weak
 * map: activityShown fires when a start brings the count to one, and activityHidden fires when a
 * stop brings it to zero, unless a configuration change is under way. Exceptions thrown inside a
 * callback are caught and handed to ErrorReporter.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class LifecycleTracker {

    // Whether the activity is changing configurations (e.g. rotation)
    boolean changingConfigurations = false;
    /**
     * A HashSet, so registering the same listener twice keeps one entry, and the order in which
     * listeners are notified is not defined.
     */
    private Set listeners = new HashSet();
    private static LifecycleTracker instance = null;

    /**
     * Synchronized on the class, so two threads calling this for the first time at once still get
     * the same ActivityTracker; onActivityCreated also synchronizes on this class monitor.
     */
    public synchronized static LifecycleTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }

        return instance;
    }

    /**
     * Uses the instance lock that getListeners, hasActivities and the activityMap blocks also use.
     */
    public final synchronized void addListener(ActivityVisibilityListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Returns a copy, so dispatch loops run without holding the lock, and a listener that calls
     * addListener or removeListener during a callback does not disturb the loop in progress.
     */
    protected final synchronized List getListeners() {
        return new ArrayList(this.listeners);
    }

    public final synchronized void removeListener(ActivityVisibilityListener listener) {
        this.listeners.remove(listener);
    }

    public abstract boolean hasActivities();

    public abstract Activity getCurrentActivity();

    /**
     * In ActivityTracker, only the first call has any effect.
     */
    public abstract void init(Application application, Activity activity);

    // Tracks activity lifecycle and notifies registered callbacks about events.
    static final class ActivityTracker extends LifecycleTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Static inputs to decode, read under DecoderState.lock: fromBytes is checked first, then
         * fromChars, and the int codes are used only when both are false.
         */
        private static int base = 22;
        private static boolean fromChars = true;
        private static boolean fromBytes = true;
        private static char[] table = {};
        /**
         * Keys are started activities that have not yet stopped, each mapped to true; weak keys
         * let an activity that is garbage-collected drop out without a stop event. Accessed only
         * while holding this.
         */
        private Map activityMap = new WeakHashMap();
        /**
         * Weak so the tracker never keeps an activity alive; set only by trackActivity.
         */
        private WeakReference activityRef;
        /**
         * Non-null after the first init, which makes later init calls do nothing.
         */
        private WeakReference appRef;

        /**
         * Private, so getInstance is the only way to create the tracker.
         */
        private ActivityTracker() {
        }

        /**
         * Records the activity as current and schedules an ActivityTask on TaskExecutor, which
         * passes the activity to DeviceInfo.initFromActivity.
         */
        private void trackActivity(Activity activity) {
            this.activityRef = new WeakReference(activity);
            TaskExecutor.execute(new ActivityTracker.ActivityTask(activity));
        }

        /**
         * Calls activityShown on each listener in a snapshot of the set.
         */
        private void notifyResumed(Activity activity) {
            Iterator iterator = this.getListeners().iterator();

            while (iterator.hasNext()) {
                ActivityVisibilityListener it = (ActivityVisibilityListener) iterator.next();
                it.activityShown(activity);
            }

        }

        /**
         * Calls activityHidden on each listener in a snapshot of the set.
         */
        private void notifyStopped(Activity activity) {
            Iterator iterator = this.getListeners().iterator();

            while (iterator.hasNext()) {
                ActivityVisibilityListener it = (ActivityVisibilityListener) iterator.next();
                it.activityHidden(activity);
            }

        }

        // Decodes an obfuscated string by reading its codes in reverse order and mapping them through the table.
        private static String decode(String chars, int offset, int[] codes, String encoded) {
            try {
                byte[] bytes = encoded != null ? encoded.getBytes("") : null;
                char[] charArray = chars != null ? chars.toCharArray() : null;
                synchronized (DecoderState.lock) {
                    char[] table = ActivityTracker.table;
                    int base = ActivityTracker.base;
                    if (fromBytes) {
                        char[] result = new char[DecoderState.length = bytes.length];
                        DecoderState.index = 0;
                        while (DecoderState.index < DecoderState.length) {
                            int position = DecoderState.index;
                            // Bytes have offset added; the char and int branches below subtract
                            // it.
                            result[position] = (char) (table[bytes[DecoderState.length - 1 - position] + offset] - base);
                            DecoderState.index = position + 1;
                        }
                        return new String(result);
                    }
                    if (fromChars) {
                        char[] result = new char[DecoderState.length = charArray.length];
                        DecoderState.index = 0;
                        while (DecoderState.index < DecoderState.length) {
                            int position = DecoderState.index;
                            result[position] = (char) (table[charArray[DecoderState.length - 1 - position] - offset] - base);
                            DecoderState.index = position + 1;
                        }
                        return new String(result);
                    }
                    char[] result = new char[DecoderState.length = codes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        int position = DecoderState.index;
                        result[position] = (char) (table[codes[DecoderState.length - 1 - position] - offset] - base);
                        DecoderState.index = position + 1;
                    }
                    return new String(result);
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * True while at least one started activity has neither stopped nor been garbage-collected.
         */
        public final synchronized boolean hasActivities() {
            return this.activityMap.size() > 0;
        }

        /**
         * Null before any activity has been tracked, or after the tracked one has been collected.
         */
        public final Activity getCurrentActivity() {
            return this.activityRef != null ? (Activity) this.activityRef.get() : null;
        }

        /**
         * On the first call, this stores the application, counts an activity that is already
         * running as started so that the first stop can bring the count to zero, and only then
         * registers for callbacks. Later calls find appRef set and return.
         */
        public final void init(Application application, Activity currentActivity) {
            synchronized (this) {
                if (this.appRef == null) {
                    this.appRef = new WeakReference(application);
                    if (currentActivity != null) {
                        this.trackActivity(currentActivity);
                        // Locks the monitor already held, which Java allows because monitors are
                        // reentrant.
                        synchronized (this) {
                            this.activityMap.put(currentActivity, true);
                        }
                    }

                    application.registerActivityLifecycleCallbacks(this);
                }

            }
        }

        /**
         * Tracks this activity only if nothing has been tracked yet, then wakes any threads
         * waiting on the LifecycleTracker class monitor, which is the monitor getInstance also
         * locks.
         */
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                synchronized (LifecycleTracker.class) {
                    if (this.activityRef == null) {
                        this.trackActivity(activity);
                        LifecycleTracker.class.notifyAll();
                    }
                }

                Iterator iterator = this.getListeners().iterator();

                while (iterator.hasNext()) {
                    ActivityVisibilityListener it = (ActivityVisibilityListener) iterator.next();
                    it.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception e) {
                // A listener that throws ends the loop for this event, so later listeners miss it;
                // the exception is reported here rather than thrown back into the platform
                // callback.
                String tag = decode(null, 127 - View.MeasureSpec.getSize(0), null, "").intern();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String message = decode(null, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 126, null, "").intern();
                ErrorReporter.report(tag, message, e, false);
            }

        }

        /**
         * Only forwards the event; activityMap entries are removed on stop or dropped when their
         * weak key is collected.
         */
        public final void onActivityDestroyed(Activity activity) {
            try {
                Iterator iterator = this.getListeners().iterator();

                while (iterator.hasNext()) {
                    ActivityVisibilityListener it = (ActivityVisibilityListener) iterator.next();
                    it.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String tag = decode(null, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 126, null, "").intern();
                String message = decode(null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, "").intern();
                ErrorReporter.report(tag, message, e, false);
            }

        }

        public final void onActivityStarted(Activity activity) {
            try {
                // This check is not done under the LifecycleTracker class lock that
                // onActivityCreated uses.
                if (this.activityRef == null) {
                    this.trackActivity(activity);
                }

                synchronized (this) {
                    // Putting an activity that is already a key leaves the count unchanged.
                    this.activityMap.put(activity, true);
                }

                Iterator iterator = this.getListeners().iterator();

                while (iterator.hasNext()) {
                    ActivityVisibilityListener it = (ActivityVisibilityListener) iterator.next();
                    it.onActivityStarted(activity);
                }

                // An activity whose class name matches the decoded name still reaches the
                // listeners above, but never triggers activityShown.
                String localClassName = activity.getLocalClassName();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (localClassName.equals(decode(null, 127 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), null, "").intern())) {
                    return;
                }

                synchronized (this) {
                    // Example: the app is in the background with an empty map; a start makes the
                    // size 1 and activityShown fires. A second activity starting while the first
                    // is still started makes the size 2, so nothing fires. After a rotation,
                    // changingConfigurations was set to true by the stop of the old instance, so
                    // the restart fires nothing.
                    if (this.activityMap.size() == 1 && !this.changingConfigurations) {
                        this.notifyResumed(activity);
                    }
                }
            } catch (Exception e) {
                String tag = decode(null, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, "").intern();
                String message = decode(null, 126 - android.os.Process.getGidForName(""), null, "").intern();
                ErrorReporter.report(tag, message, e, false);
            }

        }

        /**
         * Only forwards the event.
         */
        public final void onActivityPaused(Activity activity) {
            try {
                Iterator iterator = this.getListeners().iterator();

                while (iterator.hasNext()) {
                    ActivityVisibilityListener it = (ActivityVisibilityListener) iterator.next();
                    it.onActivityPaused(activity);
                }
            } catch (Exception e) {
                String tag = decode(null, 127 - Color.alpha(0), null, "").intern();
                String message = decode(null, Color.green(0) + 127, null, "").intern();
                ErrorReporter.report(tag, message, e, false);
            }

        }

        public final void onActivityResumed(Activity activity) {
            try {
                // Unlike onActivityStarted, this always re-tracks, so activityRef follows the
                // latest resumed activity and an ActivityTask is scheduled on every resume.
                this.trackActivity(activity);
                Iterator iterator = this.getListeners().iterator();

                while (iterator.hasNext()) {
                    ActivityVisibilityListener it = (ActivityVisibilityListener) iterator.next();
                    it.onActivityResumed(activity);
                }
            } catch (Exception e) {
                String tag = decode(null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, "").intern();
                String message = decode(null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, "").intern();
                ErrorReporter.report(tag, message, e, false);
            }

        }

        /**
         * Only forwards the event.
         */
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            try {
                Iterator iterator = this.getListeners().iterator();

                while (iterator.hasNext()) {
                    ActivityVisibilityListener it = (ActivityVisibilityListener) iterator.next();
                    it.onActivitySaveInstanceState(activity, outState);
                }
            } catch (Exception e) {
                String tag = decode(null, 126 - android.os.Process.getGidForName(""), null, "").intern();
                String message = decode(null, 127 - KeyEvent.normalizeMetaState(0), null, "").intern();
                ErrorReporter.report(tag, message, e, false);
            }

        }

        public final void onActivityStopped(Activity activity) {
            try {
                Iterator iterator = this.getListeners().iterator();

                while (iterator.hasNext()) {
                    ActivityVisibilityListener it = (ActivityVisibilityListener) iterator.next();
                    it.onActivityStopped(activity);
                }

                // Stored before the removal check so that the next onActivityStarted also sees
                // whether this stop was part of a configuration change.
                this.changingConfigurations = activity.isChangingConfigurations();
                // Stays -1 when the activity was not in the map or its class name matched the
                // excluded name, so no activityHidden event follows.
                int size = -1;
                synchronized (this) {
                    if (this.activityMap.containsKey(activity) && !activity.getLocalClassName().equals(decode(null, 127 - (android.os.Process.myPid() >> 22), null, "").intern())) {
                        this.activityMap.remove(activity);
                        size = this.activityMap.size();
                    }
                }

                // Only a removal that leaves the map empty fires activityHidden. With two started
                // activities, the first stop leaves 1 and fires nothing; the second stop leaves 0
                // and fires, unless the activity is changing configurations.
                if (size >= 0 && size == 0 && !this.changingConfigurations) {
                    this.notifyStopped(activity);
                }
            } catch (Exception e) {
                String tag = decode(null, android.os.Process.getGidForName("") + 128, null, "").intern();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                String message = decode(null, (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 128, null, "").intern();
                ErrorReporter.report(tag, message, e, false);
            }

        }

        /**
         * The unchecked cast to T lets a checked Throwable leave without being declared or
         * wrapped; the RuntimeException return type lets callers write throw sneakyThrow(t).
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Holds a strong reference to its activity until the task object itself is dropped.
         */
        static final class ActivityTask extends f2_2 {
            private Activity activity;

            ActivityTask(Activity activity) {
                this.activity = activity;
            }

            @Override
            public final void c() {
                DeviceInfo.initFromActivity(this.activity);
            }
        }
    }
}
