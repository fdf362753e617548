/*
 * Records the latest on-screen touch position and time for the host app by hooking into each view
 * root that ViewTracker reports as attached. registerListener installs one ViewAttachListener; for
 * each attached group it narrows to a view near the activity content, then attachTo either inserts
 * an invisible OverlayLayout that forwards intercepted touches or, when only touch-listener mode
 * is enabled, wraps the touch listener of every descendant. Both paths end in dispatchTouch, which
 * copies the event and hands it to TaskExecutor, where coordinates are checked and stored in
 * lastTouch. Layout change listeners re-run attachTo so new children get hooked and a missing
 * overlay is added again, while detachAll removes overlays and the attach listener.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Singleton; overlays, overlayListener and lastTouch are guarded by the instance's own monitor.
 */
public final class TouchTracker {
    private static TouchTracker instance;
    /**
     * Overlays created by addOverlay, used as a weak-keyed set whose values are placeholders, so
     * an overlay whose window is gone can be collected without detachAll.
     */
    private Map overlays;
    /**
     * Non-null exactly while registered with ViewTracker; registerListener uses it to avoid
     * registering twice and detachAll uses it to skip work when nothing is registered.
     */
    private ViewAttachListener overlayListener;
    /**
     * Holds -1 in every field until the first in-bounds touch is stored.
     */
    private ConfigSnapshot lastTouch;

    private TouchTracker() {
        this.overlays = new WeakHashMap();
        this.lastTouch = new ConfigSnapshot(-1, -1, -1L, -1L);
    }

    /**
     * Returns true only when the group has at least one child and every child is a TextView; an
     * empty group gives false. attachTo skips roots for which this is true.
     */
    private static boolean hasOnlyTextChildren(ViewGroup vg) {
        try {
            if (vg.getChildCount() == 0) {
                return false;
            } else {
                for(int i = 0; i < vg.getChildCount(); ++i) {
                    if (!(vg.getChildAt(i) instanceof TextView)) {
                        return false;
                    }
                }

                return true;
            }
        } catch (Throwable e) {
            String tag = decodeString(null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null,
                    "").intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Reporter.logError(tag, decodeString(null, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null,
                    "").intern(), e);
            return false;
        }
    }

    // Walks up from the content view until it reaches a view whose parent is the root view.
    private static ViewGroup findCommonAncestor(ViewGroup rootView, ViewGroup contentView) {
        // With no content view the root itself becomes the target.
        if (contentView == null) {
            return rootView;
        } else {
            // previous trails current by one step up the parent chain.
            ViewGroup previous = contentView;
            ViewGroup current;
            ViewGroup next;

            for(current = contentView; current != null; current = next) {
                ViewParent parent = current.getParent();
                if (parent == rootView) {
                    // When the walk reaches the root's direct child, the view one step below it is
                    // returned, or the content view itself if that is the direct child. Example:
                    // root > A > B > content returns B; root > A > content returns content.
                    return previous == current ? current : previous;
                }

                // A null or non-ViewGroup parent ends the walk before the root is found, and the
                // topmost group reached is returned.
                if (!(parent instanceof ViewGroup)) {
                    break;
                }

                next = (ViewGroup)parent;
                previous = current;
            }

            return current;
        }
    }

    /**
     * Chooses per activity from JsonValues config: overlay mode wins when both modes are enabled,
     * and nothing is attached when neither is. Runs both on first attach and on every layout
     * change of the root, so each step must be safe to repeat.
     */
    private void attachTo(ViewGroup rootView, View.OnLayoutChangeListener layoutListener) {
        if (rootView != null) {
            if (!hasOnlyTextChildren(rootView)) {
                Activity activity = ViewFinder.getActivity(rootView);
                if (JsonValues.getInstance().isOverlayEnabled(activity)) {
                    // 160766228 is the id given to the overlay view
                    if (rootView.findViewById(160766228) == null) {
                        // Only one overlay per root: the id lookup skips insertion when an earlier
                        // call already added one.
                        this.addOverlay(rootView, layoutListener);
                    }
                } else if (JsonValues.getInstance().isTouchListenerEnabled(activity)) {
                    this.registerLayoutListeners(rootView, layoutListener);
                }
            }
        }
    }

    /**
     * Lazily creates the shared instance; class-level synchronization keeps concurrent first calls
     * from creating two.
     */
    public static synchronized TouchTracker getInstance() {
        if (instance == null) {
            instance = new TouchTracker();
        }

        return instance;
    }

    /**
     * Wraps the touch listener of this group and of every descendant with a callback that forwards
     * to dispatchTouch, and registers the layout listener on each group. Each group is handled in
     * its own task posted to the main looper, because child groups recurse and post again, so a
     * deep tree is covered over several main-thread turns.
     */
    private void registerLayoutListeners(ViewGroup rootView, View.OnLayoutChangeListener layoutListener) {
        TouchHandler.TUtouchCallback touchCallback = new TouchHandler.TUtouchCallback() {
            @Override
            public final boolean onTouch(TouchHandler touchHandler, View view, MotionEvent motionEvent) {
                TouchTracker.this.dispatchTouch(motionEvent);
                return true;
            }
        };
        (new Handler(Looper.getMainLooper())).post(new BaseTask() {
            @Override
            public final void execute() {
                TouchTracker.attachTouchListener(rootView, touchCallback);

                for(int i = 0; i < rootView.getChildCount(); ++i) {
                    View childView = rootView.getChildAt(i);
                    if (childView instanceof ViewGroup) {
                        TouchTracker.this.registerLayoutListeners((ViewGroup)childView, layoutListener);
                    } else {
                        TouchTracker.attachTouchListener(childView, touchCallback);
                    }
                }

                // Removing before adding keeps one registration per group even though this runs
                // again on every layout change.
                rootView.removeOnLayoutChangeListener(layoutListener);
                rootView.addOnLayoutChangeListener(layoutListener);
            }
        });
    }

    /**
     * The listener is bound to one target group and passes itself back into attachTo, so the same
     * instance is what registerLayoutListeners and OverlayAttachTask register on that group.
     */
    private View.OnLayoutChangeListener createLayoutChangeListener(ViewGroup targetView) {
        return new View.OnLayoutChangeListener() {
            private static final int CHAR_SHIFT = 77;

            // Maps each of the first length characters by adding offset and subtracting
            // CHAR_SHIFT, then rotates left by rotation positions and optionally reverses; encoded
            // must hold at least length characters. CharDecodeState fields serve as loop state
            // under its lock, so concurrent calls are serialized. Example: with length 4 and
            // rotation 1, abcd becomes bcda.
            private String decodeChars(int length, boolean reverse, int offset, String encoded, int rotation) {
                char[] source = encoded != null ? encoded.toCharArray() : null;
                synchronized (CharDecodeState.lock) {
                    char[] result = new char[length];
                    CharDecodeState.index = 0;

                    while(CharDecodeState.index < length) {
                        CharDecodeState.current = source[CharDecodeState.index];
                        result[CharDecodeState.index] = (char)(CharDecodeState.current + offset);
                        result[CharDecodeState.index] -= CHAR_SHIFT;
                        CharDecodeState.index++;
                    }

                    if (rotation > 0) {
                        CharDecodeState.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - CharDecodeState.rotation, CharDecodeState.rotation);
                        System.arraycopy(copy, CharDecodeState.rotation, result, 0, length - CharDecodeState.rotation);
                    }

                    if (reverse) {
                        char[] reversed = new char[length];
                        CharDecodeState.index = 0;

                        while(CharDecodeState.index < length) {
                            reversed[CharDecodeState.index] = result[length - CharDecodeState.index - 1];
                            CharDecodeState.index++;
                        }

                        result = reversed;
                    }

                    return new String(result);
                }
            }

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Once AdManager reports stopped, layout changes attach nothing further.
                if (!AdManager.getInstance().isStopped()) {
                    try {
                        attachTo(targetView, this);
                    } catch (Throwable e) {
                        String tag = decodeChars(25 - TextUtils.indexOf("", '0'), false, 179 - Color.argb(0, 0, 0, 0),
                                "",
                                TextUtils.indexOf("", "", 0, 0) + 26).intern();
                        int length = 23 - ExpandableListView.getPackedPositionGroup(0L);
                        int offset = TextUtils.indexOf("", '0', 0, 0) + 175;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ErrorReporter.report(tag,
                                decodeChars(length, true, offset,
                                "",
                                5 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                                e, false);
                    }
                }

            }
        };
    }

    /**
     * Called from overlay interception and from wrapped touch listeners, on whichever thread
     * delivers the touch. The event is copied with MotionEvent.obtain because the framework may
     * recycle the original once dispatch returns, while the copy is read later on TaskExecutor.
     */
    final void dispatchTouch(final MotionEvent motionEvent) {
        try {
            final MotionEvent eventCopy = MotionEvent.obtain(motionEvent);
            TaskExecutor.submit(new BaseTask() {
                private char[] charTable = {};

                // Copies length characters from charTable starting at start; params holds start,
                // length, shift and rotation in that order. With flags, each character is rebuilt
                // as twice its stored value plus that position's flag bit minus the previous
                // rebuilt character, e.g. stored 3 with flag 1 after 0 gives 7, then stored 5 with
                // flag 0 gives 3. The result is then rotated left, optionally reversed, and
                // finally lowered by shift.
                private String decodeBits(String flags, int[] params, boolean reverse) {
                    try {
                        byte[] flagBytes = flags != null ? flags.getBytes("") : null;
                        synchronized (BitDecodeState.lock) {
                            int start = params[0];
                            int length = params[1];
                            int shift = params[2];
                            int rotation = params[3];
                            char[] result = new char[length];
                            System.arraycopy(charTable, start, result, 0, length);
                            if (flagBytes != null) {
                                char[] decoded = new char[length];
                                BitDecodeState.index = 0;
                                char previous = '\0';

                                while(BitDecodeState.index < length) {
                                    int index = BitDecodeState.index;
                                    if (flagBytes[index] == 1) {
                                        decoded[index] = (char)((result[index] << 1) + 1 - previous);
                                    } else {
                                        decoded[index] = (char)((result[index] << 1) - previous);
                                    }

                                    previous = decoded[index];
                                    BitDecodeState.index = index + 1;
                                }

                                result = decoded;
                            }

                            if (rotation > 0) {
                                char[] copy = new char[length];
                                System.arraycopy(result, 0, copy, 0, length);
                                int split = length - rotation;
                                System.arraycopy(copy, 0, result, split, rotation);
                                System.arraycopy(copy, rotation, result, 0, split);
                            }

                            if (reverse) {
                                char[] reversed = new char[length];
                                BitDecodeState.index = 0;

                                while(BitDecodeState.index < length) {
                                    reversed[BitDecodeState.index] = result[length - BitDecodeState.index - 1];
                                    BitDecodeState.index++;
                                }

                                result = reversed;
                            }

                            if (shift > 0) {
                                BitDecodeState.index = 0;

                                while(BitDecodeState.index < length) {
                                    result[BitDecodeState.index] -= shift;
                                    BitDecodeState.index++;
                                }
                            }

                            return new String(result);
                        }
                    } catch (Throwable e) {
                        throw rethrowUnchecked(e);
                    }
                }

                @Override
                public final void execute() {
                    try {
                        // Raw coordinates are screen-absolute, so touches from overlays and
                        // wrapped views share one scale; Math.round turns 10.5 into 11.
                        int rawX = Math.round(eventCopy.getRawX());
                        int rawY = Math.round(eventCopy.getRawY());
                        // Only touches that DeviceInfo accepts replace lastTouch, stamped with
                        // both wall-clock and elapsed time from Clock; others are only logged with
                        // their coordinates and the previous record stays.
                        if (DeviceInfo.isInBounds(rawX, rawY)) {
                            ConfigSnapshot touchRecord = new ConfigSnapshot(rawX, rawY, Clock.currentTime(), Clock.elapsedTime());
                            TouchTracker.this.setLastTouch(touchRecord);
                        } else {
                            Reporter.log(decodeBits("", new int[]{}, false).intern(), (new StringBuilder(decodeBits("", new int[]{}, true).intern())).append(rawX).append(decodeBits("", new int[]{}, false).intern()).append(rawY).append(decodeBits("", new int[]{}, false).intern()).toString());
                        }
                    } catch (Throwable e) {
                        // Any failure is reported rather than rethrown from the task.
                        ErrorReporter.report(decodeBits("", new int[]{}, false).intern(),
                                decodeBits("", new int[]{}, false).intern(), e, false);
                    }

                }
            });
        } catch (Throwable e) {
            // If copying or submitting fails, the error is reported and the touch is dropped.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(decodeString(null, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, null,
                    "").intern(),
                    decodeString(null, KeyEvent.keyCodeFromString("") + 127, null,
                    "").intern(), e, false);
        }
    }

    /**
     * Alpha 0 keeps the overlay invisible while it still takes part in touch dispatch. It is
     * recorded in overlays under this instance's lock so detachAll can find it, and the insertion
     * itself is posted to the main looper because view hierarchies are changed on the UI thread.
     */
    private void addOverlay(ViewGroup rootView, View.OnLayoutChangeListener layoutListener) {
        OverlayLayout overlay = new OverlayLayout(this, rootView.getContext());
        overlay.setAlpha(0.0F);
        synchronized(this) {
            this.overlays.put(overlay, new Object());
        }

        // The id is set before the task is posted, so attachTo's lookup on this root matches once
        // the task has added the overlay.
        overlay.setId(160766228);
        (new Handler(Looper.getMainLooper())).post(new OverlayAttachTask(rootView, overlay, layoutListener));
    }

    /**
     * Does nothing unless the attach listener is registered; otherwise removes each tracked
     * overlay from its parent, forgets them all and unregisters, so a later registerListener
     * installs a fresh listener. Touch listeners wrapped in listener mode and layout listeners
     * stay on their views.
     */
    public final synchronized void detachAll() {
        if (this.overlayListener != null) {
            Iterator iterator = this.overlays.keySet().iterator();

            while(iterator.hasNext()) {
                ViewGroup overlay = (ViewGroup)iterator.next();
                ViewParent parent = overlay.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeView(overlay);
                }
            }

            this.overlays.clear();
            ViewTracker.getInstance().removeListener(this.overlayListener);
            this.overlayListener = null;
        }
    }

    /**
     * Synchronized so a reader on any thread sees the record last stored by the executor task.
     */
    public final synchronized ConfigSnapshot getLastTouch() {
        return this.lastTouch;
    }

    /**
     * Called only from dispatchTouch's task; swaps the whole record reference at once.
     */
    private synchronized void setLastTouch(ConfigSnapshot touchRecord) {
        this.lastTouch = touchRecord;
    }

    /**
     * Installs at most one ViewAttachListener with ViewTracker. Each attached ViewGroup whose
     * context is an Activity is narrowed with findCommonAncestor toward the activity content
     * before attachTo; other groups are used as they are, and each gets its own new layout
     * listener.
     */
    public final synchronized void registerListener() {
        if (this.overlayListener == null) {
            this.overlayListener = new ViewAttachListener() {
                @Override
                public final void onViewAttached(View view) {
                    // A stop seen on attach tears everything down, including this listener.
                    if (AdManager.getInstance().isStopped()) {
                        detachAll();
                    } else {
                        if (view instanceof ViewGroup) {
                            ViewGroup targetView = (ViewGroup)view;
                            if (targetView.getContext() instanceof Activity) {
                                targetView = TouchTracker.findCommonAncestor(targetView, (ViewGroup)((Activity)targetView.getContext()).findViewById(android.R.id.content));
                            }

                            attachTo(targetView, createLayoutChangeListener(targetView));
                        }

                    }
                }

                @Override
                public final void onViewDetached(View view) {
                }
            };
            ViewTracker.getInstance().addListener(this.overlayListener);
        }

    }

    /**
     * Hands the view to ListenerAttacher, which wraps its touch listener with the callback.
     */
    private static void attachTouchListener(View view, TouchHandler.TUtouchCallback callback) {
        ListenerAttacher.wrapTouchListener(view, callback);
    }

    /**
     * Chooses decodeString's input: encoded bytes when set, else keyStr characters when
     * useCharSource is set, else byteValues.
     */
    private static boolean useByteSource = true;

    /**
     * Subtracted from every table entry decodeString reads.
     */
    private static int decodeShift = 45;

    private static boolean useCharSource = true;

    /**
     * Lookup table that decodeString indexes with each input value.
     */
    private static char[] decodeTable = {};

    /**
     * Reads the chosen input from last element to first, indexes decodeTable with each value plus
     * offset for bytes or minus offset for characters and ints, and subtracts decodeShift; output
     * length equals input length. Example: byte input [2, 5] with offset 1 gives table[6]-shift
     * then table[3]-shift. Runs under ByteDecodeState.lock because that class's shared fields are
     * the loop state, and any failure, including a null input for the chosen source, is rethrown
     * unchecked.
     */
    private static String decodeString(String keyStr, int offset, int[] byteValues, String encoded) {
        try {

            byte[] encodedBytes = null;
            char[] keyChars = null;
            if (encoded != null) {
                encodedBytes = encoded.getBytes("");
            }

            if (keyStr != null) {
                keyChars = keyStr.toCharArray();
            }

            synchronized (ByteDecodeState.lock) {
                char[] table = decodeTable;
                int shift = decodeShift;

                if (useByteSource) {
                    ByteDecodeState.sharedCounter = encodedBytes.length;
                    char[] result = new char[ByteDecodeState.sharedCounter];
                    ByteDecodeState.sharedValue = 0;

                    while(ByteDecodeState.sharedValue < ByteDecodeState.sharedCounter) {
                        result[ByteDecodeState.sharedValue] = (char)(table[encodedBytes[ByteDecodeState.sharedCounter - 1 - ByteDecodeState.sharedValue] + offset
                        ] - shift);
                        ByteDecodeState.sharedValue++;
                    }

                    return new String(result);
                } else if (useCharSource) {
                    ByteDecodeState.sharedCounter = keyChars.length;
                    char[] result = new char[ByteDecodeState.sharedCounter];
                    ByteDecodeState.sharedValue = 0;

                    while(ByteDecodeState.sharedValue < ByteDecodeState.sharedCounter) {
                        result[ByteDecodeState.sharedValue] = (char)(table[keyChars[ByteDecodeState.sharedCounter - 1 - ByteDecodeState.sharedValue] - offset
                        ] - shift);
                        ByteDecodeState.sharedValue++;
                    }

                    return new String(result);
                } else {
                    ByteDecodeState.sharedCounter = byteValues.length;
                    char[] result = new char[ByteDecodeState.sharedCounter];
                    ByteDecodeState.sharedValue = 0;

                    while(ByteDecodeState.sharedValue < ByteDecodeState.sharedCounter) {
                        result[ByteDecodeState.sharedValue] = (char)(table[byteValues[ByteDecodeState.sharedCounter - 1 - ByteDecodeState.sharedValue] - offset
                        ] - shift);
                        ByteDecodeState.sharedValue++;
                    }

                    return new String(result);
                }
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate unchanged; callers write throw
        // rethrowUnchecked(e) only to satisfy the compiler, since this never returns.
        throw (T) thrown;
    }
}
