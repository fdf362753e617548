/*
 * Finds WebView instances in the app's view hierarchy and gives each one its own WebViewResolver
 * session, driven by layout changes. Construction parses a JSON object into a TrackingConfig and
 * then registers a ViewAttachListener with ViewTracker. That listener adds one shared
 * layout-change listener to each attached view and records the view in webViewOwners. Every layout
 * change calls onViewLaidOut, which may start a ScanTask; the scan's results return through
 * trackViews to trackView, which either reports the view itself or searches it for WebViews.
 * WeakHashMaps hold per-view state, and destroy unregisters the listeners.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends TrackerBase {
    // Counters that are stepped throughout the class without affecting the results.
    static int counter;
    static int counter2 = 1;
    /**
     * Source characters that transformString copies its slice from before transforming it.
     */
    private static char[] charTable = {};

    /**
     * Resolved lazily from the config's className in onViewLaidOut, then used by ScanTask as the
     * class to search for; it is not reset when setup replaces the config.
     */
    Class activityClass;
    /**
     * Maps each WebView to the WebViewResolver session created for it in trackView; WeakHashMap
     * entries drop once a key is otherwise unreachable.
     */
    private final Map sessions = new WeakHashMap();
    /**
     * Views already handled by trackView, each mapped to this tracker; a present key stops a
     * second session for the same WebView.
     */
    private final Map trackedViews = new WeakHashMap();
    /**
     * Views that currently carry layoutChangeListener, keyed so destroy can remove the listener
     * from each one.
     */
    private final Map webViewOwners = new WeakHashMap();
    /**
     * Starts as a default config with empty lists, false flags and null strings; setup replaces it
     * with one parsed from JSON.
     */
    TrackingConfig config = new TrackingConfig();
    /**
     * Shared result buffer that each ScanTask clears and refills; consumers receive copies of it.
     */
    final List pendingViews = new ArrayList();
    /**
     * Optional filter from the constructor; when null, isAllowed accepts every view without any
     * package check.
     */
    private ViewFilter layoutListenerHelper;
    /**
     * One listener instance is added to every attached view, so the same reference can later
     * remove it from all of them.
     */
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Kept as a field so destroy can unregister the very same callback from ViewTracker.
     */
    private ViewAttachListener viewCallback;

    /**
     * Holds the JSON-derived settings that steer what is scanned and how each WebView session is
     * set up. Private setters used by the JSON constructor return this for chaining. Static access
     * methods expose single fields to the outer class and the task classes.
     */
    public final class TrackingConfig {
        static int opCounter;
        static int opIndex = 1;
        /**
         * Seed mixed into every character by xorString; the offsets, multiplier and tables below
         * feed unpackString.
         */
        private static long seedLong = 18995913069435934L;
        private static int offsetA = 653552270;
        private static int multiplier = 93;
        private static int offsetB = 679993649;
        private static short[] shortTable;
        private static byte[] byteTable = {};
        /**
         * Activity filter passed to ViewFinder during scans; setActivityFilter keeps the current
         * list when given null, so it stays non-null.
         */
        List activityFilter = new ArrayList();
        /**
         * Class list passed to ViewFinder as classes to skip; setClassesToSkip ignores null, so
         * the list is never replaced by null.
         */
        List classesToSkip = new ArrayList();
        private boolean keepAlive;
        /**
         * Read by onViewLaidOut as activity class names; a view whose activity's class name is in
         * this list is not scanned.
         */
        private List packagePrefixes = new ArrayList();
        /**
         * Passed to matchesPackage in isAllowed as the prefixes a view's package must start with;
         * an empty list matches every view.
         */
        private List excludedPackages = new ArrayList();
        /**
         * When true, ScanTask defers tracking to a posted RescanTask; the JSON constructor
         * defaults it to true when the key is missing.
         */
        boolean flagK;
        /**
         * Passed to ViewFinder as its recursive flag, both in ScanTask scans and in trackView's
         * WebView search.
         */
        boolean recursive;
        /**
         * A WebView is only given a session when its runtime class name starts with this string.
         */
        private String viewClassPrefix;
        /**
         * Passed as the first argument to WebViewResolver.init for every new session.
         */
        private String tagName;
        /**
         * Forwarded to WebViewResolver.init; the JSON constructor defaults it to true when the key
         * is absent.
         */
        private boolean trackAll;
        private boolean visibleOnly;
        /**
         * Split into a list for WebViewResolver.init; an empty value gives a null list instead.
         */
        private String packageFilter;
        /**
         * Only read when scanChildren is set: if true, a view seen before fires onWebViewCreated
         * again.
         */
        private boolean reportOnce;
        /**
         * Fully qualified class name that onViewLaidOut loads with Class.forName as the scan
         * target.
         */
        private String className;
        /**
         * When true, trackView reports the scanned view itself instead of searching it for
         * WebViews.
         */
        private boolean scanChildren;

        public TrackingConfig() {

        }

        private TrackingConfig setTrackAll(boolean z) {
            int i = opCounter + 1;
            opIndex = i % 128;
            if (i % 2 == 0) {
                this.trackAll = z;
                int unused = 29 / 0;
            } else {
                this.trackAll = z;
            }
            return this;
        }

        /**
         * Each static access method like this returns one private field, letting the outer class
         * and task classes read the config.
         */
        static String access$17500(TrackingConfig trackingConfig) {
            int i = opCounter + 79;
            opIndex = i % 128;
            int parity = i % 2;
            String str = trackingConfig.className;
            if (parity == 0) {
                int unused = 46 / 0;
            }
            return str;
        }

        private TrackingConfig setViewClassPrefix(String str) {
            int current = opIndex;
            this.viewClassPrefix = str;
            int i = current + 75;
            opCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        private TrackingConfig setReportOnce(boolean z) {
            int i = opIndex + 39;
            opCounter = i % 128;
            if (i % 2 != 0) {
                this.reportOnce = z;
                throw null;
            }
            this.reportOnce = z;
            return this;
        }

        /**
         * Returns the live activityFilter list, not a copy, so callers share it with the config.
         */
        static List access$18300(TrackingConfig trackingConfig) {
            int current = opCounter;
            int i = current + 59;
            opIndex = i % 128;
            int parity = i % 2;
            List list = trackingConfig.activityFilter;
            if (parity == 0) {
                int unused = 25 / 0;
            }
            current += 3;
            opIndex = current % 128;
            return list;
        }

        static List access$18400(TrackingConfig trackingConfig) {
            int i = opIndex + 75;
            opCounter = i % 128;
            int parity = i % 2;
            List list = trackingConfig.excludedPackages;
            if (parity != 0) {
                throw null;
            }
            return list;
        }

        static boolean access$18500(TrackingConfig trackingConfig) {
            int i = opIndex = (opCounter + 103) % 128;
            boolean z = trackingConfig.trackAll;
            int i1 = i + 29;
            opCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return z;
        }

        static String access$18600(TrackingConfig trackingConfig) {
            int i = opCounter + 89;
            opIndex = i % 128;
            int parity = i % 2;
            String str = trackingConfig.packageFilter;
            if (parity == 0) {
                int unused = 81 / 0;
            }
            return str;
        }

        static boolean access$18700(TrackingConfig trackingConfig) {
            int current = opCounter;
            opIndex = (current + 27) % 128;
            boolean z = trackingConfig.visibleOnly;
            int i = current + 105;
            opIndex = i % 128;
            if (i % 2 == 0) {
                int unused = 63 / 0;
            }
            return z;
        }

        static boolean access$18800(TrackingConfig trackingConfig) {
            int i = opCounter = (opIndex + 21) % 128;
            boolean z = trackingConfig.keepAlive;
            int i1 = i + 91;
            opIndex = i1 % 128;
            if (i1 % 2 == 0) {
                int unused = 13 / 0;
            }
            return z;
        }

        private TrackingConfig setFlagK(boolean z) {
            int i = opCounter + 119;
            opIndex = i % 128;
            if (i % 2 == 0) {
                this.flagK = z;
                throw null;
            }
            this.flagK = z;
            return this;
        }

        static boolean access$18900(TrackingConfig trackingConfig) {
            int i = opCounter + 125;
            opIndex = i % 128;
            int parity = i % 2;
            boolean z = trackingConfig.reportOnce;
            if (parity == 0) {
                throw null;
            }
            return z;
        }

        private TrackingConfig setKeepAlive(boolean z) {
            int i = opIndex = (opCounter + 83) % 128;
            this.keepAlive = z;
            int i1 = i + 25;
            opCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return this;
        }

        static boolean access$19000(TrackingConfig trackingConfig) {
            int i = opIndex = (opCounter + 77) % 128;
            boolean z = trackingConfig.scanChildren;
            int i1 = i + 29;
            opCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return z;
        }

        static boolean access$19100(TrackingConfig trackingConfig) {
            int current = opIndex;
            opCounter = (current + 79) % 128;
            boolean z = trackingConfig.flagK;
            opCounter = (current + 39) % 128;
            return z;
        }

        static String access$19200(TrackingConfig trackingConfig) {
            int i = opCounter + 33;
            int next = i % 128;
            opIndex = next;
            int parity = i % 2;
            String str = trackingConfig.viewClassPrefix;
            if (parity == 0) {
                throw null;
            }
            next += 53;
            opCounter = next % 128;
            return str;
        }

        static String access$19300(TrackingConfig trackingConfig) {
            int i = opIndex = (opCounter + 9) % 128;
            String str = trackingConfig.tagName;
            int i1 = i + 95;
            opCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int unused = 36 / 0;
            }
            return str;
        }

        private TrackingConfig setPackageFilter(String str) {
            int current = opCounter;
            this.packageFilter = str;
            int i = current + 29;
            opIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * A null list is ignored so the filter keeps its previous, non-null value.
         */
        private TrackingConfig setActivityFilter(List list) {
            int current = opCounter;
            int i = current + 29;
            opIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            if (list != null) {
                current += 63;
                opIndex = current % 128;
                if (current % 2 == 0) {
                    this.activityFilter = list;
                    throw null;
                }
                this.activityFilter = list;
            }
            return this;
        }

        private TrackingConfig setVisibleOnly(boolean z) {
            int current = opCounter;
            this.visibleOnly = z;
            opIndex = (current + 29) % 128;
            return this;
        }

        static List access$19400(TrackingConfig trackingConfig) {
            int i = opIndex + 1;
            int next = i % 128;
            opCounter = next;
            int parity = i % 2;
            List list = trackingConfig.packagePrefixes;
            if (parity != 0) {
                int unused = 78 / 0;
            }
            next += 117;
            opIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return list;
        }

        /**
         * A null argument is ignored, keeping the existing list so matchesPackage never sees a
         * replaced null.
         */
        private TrackingConfig setExcludedPackages(List list) {
            int current = opIndex;
            int i = current + 81;
            opCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            if (list != null) {
                this.excludedPackages = list;
            }
            current += 109;
            opCounter = current % 128;
            return this;
        }

        private TrackingConfig setRecursive(boolean z) {
            int i = opCounter = (opIndex + 113) % 128;
            this.recursive = z;
            int i1 = i + 89;
            opIndex = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return this;
        }

        static List access$19500(TrackingConfig trackingConfig) {
            int current = opIndex;
            int i = current + 5;
            opCounter = i % 128;
            int parity = i % 2;
            List list = trackingConfig.classesToSkip;
            if (parity != 0) {
                throw null;
            }
            current += 107;
            opCounter = current % 128;
            if (current % 2 != 0) {
                int unused = 59 / 0;
            }
            return list;
        }

        private TrackingConfig setClassName(String str) {
            int i = opIndex + 63;
            int next = i % 128;
            opCounter = next;
            if (i % 2 != 0) {
                this.className = str;
                throw null;
            }
            this.className = str;
            next += 89;
            opIndex = next % 128;
            return this;
        }

        /**
         * Null is ignored here as well, so onViewLaidOut can call isEmpty on the list.
         */
        private TrackingConfig setPackagePrefixes(List list) {
            int i = opIndex + 101;
            int next = i % 128;
            opCounter = next;
            if (i % 2 != 0) {
                throw null;
            }
            if (list != null) {
                opIndex = (next + 5) % 128;
                this.packagePrefixes = list;
            }
            next += 87;
            opIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        private TrackingConfig setScanChildren(boolean z) {
            int i = opIndex = (opCounter + 33) % 128;
            this.scanChildren = z;
            int i1 = i + 63;
            opCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int unused = 5 / 0;
            }
            return this;
        }

        // Decodes an obfuscated string from the byte or short table.
        private static String unpackString(byte key, int offset, int base, short delta, int length) {
            // Decoding uses shared static state in ReverseDecodeState, so the whole decode runs
            // under its lock to keep concurrent calls from mixing cursor and key values.
            synchronized (ReverseDecodeState.lock) {
                StringBuilder sb = new StringBuilder();
                int add = multiplier;
                // The character count is length plus multiplier; only a sum of exactly -1 switches
                // to reading the count from the table entry at offsetA + offset.
                int count = length + add;
                int fromTable = 0;
                if (count == -1) {
                    fromTable = 1;
                }
                if (fromTable != 0) {
                    if (byteTable != null) {
                        count = (byte) (byteTable[offsetA + offset] + add);
                    } else {
                        count = (short) (shortTable[offsetA + offset] + add);
                    }
                }
                // A count of zero or less yields an empty string.
                if (count > 0) {
                    // The cursor starts at the far end of the run and moves backwards one entry
                    // per character.
                    ReverseDecodeState.cursor = (offsetA + offset + count) - 2 + fromTable;
                    ReverseDecodeState.key = key;
                    sb.append(ReverseDecodeState.current = (char) (base + offsetB));
                    ReverseDecodeState.previous = ReverseDecodeState.current;
                    // Each character after the first adds the previous character to the table
                    // entry plus delta, xored with key, so characters are stored as differences
                    // from their predecessor.
                    for (ReverseDecodeState.step = 1; ReverseDecodeState.step < count; ReverseDecodeState.step++) {
                        if (byteTable != null) {
                            ReverseDecodeState.current = (char) (ReverseDecodeState.previous + (((byte) (byteTable[ReverseDecodeState.cursor--] + delta)) ^ ReverseDecodeState.key));
                        } else {
                            ReverseDecodeState.current = (char) (ReverseDecodeState.previous + (((short) (shortTable[ReverseDecodeState.cursor--] + delta)) ^ ReverseDecodeState.key));
                        }
                        sb.append(ReverseDecodeState.current);
                        ReverseDecodeState.previous = ReverseDecodeState.current;
                    }
                }
                return sb.toString();
            }
        }

        static boolean access$19600(TrackingConfig trackingConfig) {
            int i = opCounter = (opIndex + 93) % 128;
            boolean z = trackingConfig.recursive;
            int i1 = i + 103;
            opIndex = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return z;
        }

        private TrackingConfig setTagName(String str) {
            int current = opIndex;
            int i = current + 57;
            opCounter = i % 128;
            if (i % 2 != 0) {
                this.tagName = str;
                throw null;
            }
            this.tagName = str;
            current += 121;
            opCounter = current % 128;
            if (current % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * A null list leaves classesToSkip unchanged, so the config keeps a usable list.
         */
        private TrackingConfig setClassesToSkip(List list) {
            if (list != null) {
                int current = opCounter;
                this.classesToSkip = list;
                opIndex = (current + 79) % 128;
            }
            int i = opIndex + 81;
            opCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Reads every setting from the JSON using keys computed at runtime. A missing string key
         * yields the empty string from optString, and a missing boolean yields false, except
         * trackAll and flagK, which default to true. Array settings pass through JsonUtils.toList,
         * and their setters keep the existing list when that gives null.
         */
        public TrackingConfig(JSONObject jSONObject) {
            setClassName(jSONObject.optString(xorString("", (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1) + 34666).intern()));
            setViewClassPrefix(jSONObject.optString(unpackString((byte) (1 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)), -653552269 - (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1), -679993552 - (ViewConfiguration.getTapTimeout() >> 16), (short) Color.blue(0), AndroidCharacter.getMirror('0') - 128).intern()));
            setTagName(jSONObject.optString(unpackString((byte) ((ViewConfiguration.getScrollFriction() > 0.0f ? 1 : ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1) - 1), -653552258 - ExpandableListView.getPackedPositionType(0), KeyEvent.normalizeMetaState(0) - 679993543, (short) (1 - (Process.getElapsedCpuTime() < 0 ? -1 : Process.getElapsedCpuTime() == 0 ? 0 : 1)), -83 + (Process.myTid() >> 22)).intern()));
            setVisibleOnly(jSONObject.optBoolean(unpackString((byte) (ViewConfiguration.getKeyRepeatDelay() >> 16), -653552249 + Color.blue(0), -679993532 + View.resolveSize(0, 0), (short) (Process.myTid() >> 22), -77 + (TypedValue.complexToFloat(0) > 0.0f ? 1 : TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)).intern()));
            jSONObject.optBoolean(unpackString((byte) (ViewConfiguration.getTapTimeout() >> 16), -653552234 - KeyEvent.getDeadChar(0, 0), -679993533 + -ImageFormat.getBitsPerPixel(0), (short) (TextUtils.lastIndexOf("", '0', 0) + 1), -76 - Process.getGidForName("")).intern());
            setPackageFilter(jSONObject.optString(xorString("", Color.red(0) + 1523).intern()));
            setScanChildren(jSONObject.optBoolean(xorString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 49529).intern()));
            setReportOnce(jSONObject.optBoolean(xorString("", (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1) + 4397).intern()));
            setRecursive(jSONObject.optBoolean(xorString("", 7207 + View.MeasureSpec.getMode(0)).intern()));
            setTrackAll(jSONObject.optBoolean(unpackString((byte) Color.green(0), -653552217 + KeyEvent.normalizeMetaState(0), -679993532 - View.MeasureSpec.getSize(0), (short) (1 - (SystemClock.currentThreadTimeMillis() < -1 ? -1 : SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1)), -81 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)).intern(), true));
            setKeepAlive(jSONObject.optBoolean(unpackString((byte) Drawable.resolveOpacity(0, 0), -653552204 + TextUtils.indexOf("", '0', 0), -679993532 - Gravity.getAbsoluteGravity(0, 0), (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), -83 - (Process.myPid() >> 22)).intern()));
            setFlagK(jSONObject.optBoolean(unpackString((byte) View.combineMeasuredStates(0, 0), -653552196 - Color.green(0), -679993537 + View.resolveSize(0, 0), (short) (ViewConfiguration.getEdgeSlop() >> 16), -69 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)).intern(), true));
            // The same conversion is applied to every array-valued setting below.
            setActivityFilter(JsonUtils.toList(jSONObject.optJSONArray(xorString("", 16657 + TextUtils.getCapsMode("", 0, 0)).intern())));
            setPackagePrefixes(JsonUtils.toList(jSONObject.optJSONArray(unpackString((byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), -653552174 - MotionEvent.axisFromString(""), (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1) - 679993553, (short) (16777216 + Color.rgb(0, 0, 0)), -75 + (KeyEvent.getMaxKeyCode() >> 16)).intern())));
            setClassesToSkip(JsonUtils.toList(jSONObject.optJSONArray(xorString("", 24499 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())));
            setExcludedPackages(JsonUtils.toList(jSONObject.optJSONArray(xorString("", 30803 + View.resolveSize(0, 0)).intern())));
        }

        // Decodes an obfuscated string by xor with a position-dependent key.
        private static String xorString(String str, int i) {
            // Mixing uses shared static state in ServiceKeyState, so the loop runs under its lock.
            char[] charArray = str != null ? str.toCharArray() : null;
            synchronized (ServiceKeyState.lock) {
                ServiceKeyState.totalCount = i;
                char[] cArr = new char[charArray.length];
                // Each character is xored with its index times i, then with seedLong. For example,
                // with i = 5, index 2 is xored with 10 ^ seedLong, while index 0 uses seedLong
                // alone.
                for (ServiceKeyState.pendingCount = 0; ServiceKeyState.pendingCount < charArray.length; ServiceKeyState.pendingCount++) {
                    cArr[ServiceKeyState.pendingCount] = (char) (charArray[ServiceKeyState.pendingCount] ^ ((ServiceKeyState.pendingCount * ServiceKeyState.totalCount) ^ seedLong));
                }
                return new String(cArr);
            }
        }
    }

    /**
     * setup runs first so the config and filter are in place before any listener registered here
     * can call back into the tracker.
     */
    WebViewTracker(JSONObject jSONObject, ViewFilter layoutChangeHelper) {
        setup(jSONObject, layoutChangeHelper);
        registerListeners();
    }

    // Forwards web view events from a session to this tracker.
    private WebViewEvents.Listener createWebViewListener() {
        // Each callback casts the untyped view to WebView and the activity to Activity, then
        // forwards to the tracker's handler of the same name. A value of another type throws
        // ClassCastException; a null passes the cast unchanged.
        WebViewTracker tracker = this;
        WebViewEvents.Listener listener = new WebViewEvents.Listener() {
            @Override
            public final void onWebViewCreated(JSONObject jSONObject, Object view, Object activity) {
                tracker.onWebViewCreated(jSONObject, (WebView) view, (Activity) activity);
            }

            @Override
            public final void onWebViewResumed(JSONObject jSONObject, Object view, Object activity) {
                tracker.onWebViewResumed(jSONObject, (WebView) view, (Activity) activity);
            }

            @Override
            public final void onWebViewExtraResumed(JSONObject jSONObject, Object view, Object extra, Object activity) {
                tracker.onWebViewExtraResumed(jSONObject, (WebView) view, extra, (Activity) activity);
            }

            @Override
            public final void onWebViewPaused(JSONObject jSONObject, Object view, Object activity) {
                tracker.onWebViewPaused(jSONObject, (WebView) view, (Activity) activity);
            }

            @Override
            public final void onWebViewExtraCreated(JSONObject jSONObject, Object view, Object extra, Object activity) {
                tracker.onWebViewExtraCreated(jSONObject, (WebView) view, extra, (Activity) activity);
            }

            @Override
            public final void onWebViewAttached(JSONObject jSONObject, Object view, Object activity) {
                tracker.onWebViewAttached(jSONObject, (WebView) view, (Activity) activity);
            }

            @Override
            public final void onWebViewExtraUpdated(JSONObject jSONObject, Object view, Object extra, Object activity) {
                tracker.onWebViewExtraUpdated(jSONObject, (WebView) view, extra, (Activity) activity);
            }

            @Override
            public final void onWebViewDetached(JSONObject jSONObject, Object view, Object activity) {
                tracker.onWebViewDetached(jSONObject, (WebView) view, (Activity) activity);
            }
        };
        int i = counter2 + 79;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * ScanTask reads this as the class to search for; onViewLaidOut resolves it before it creates
     * any ScanTask.
     */
    static Class access$17500(WebViewTracker tracker) {
        int current = counter2;
        counter = (current + 101) % 128;
        Class activityClass = tracker.activityClass;
        int i = current + 111;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return activityClass;
    }

    // Keeps at most the first three segments of a package name.
    private static String shortenPackage(String packageName) {
        counter2 = (counter + 25) % 128;
        // Null or empty input returns null, which matchesPackage treats as a prefix to skip.
        if (!TextUtils.isEmpty(packageName)) {
            int i = counter + 87;
            counter2 = i % 128;
            List parts;
            if (i % 2 == 0) {
                parts = Arrays.asList(packageName.split(transformString(false, "", new int[]{}).intern()));
                if (parts.size() <= 2) {
                    return packageName;
                }
            } else {
                parts = Arrays.asList(packageName.split(transformString(false, "", new int[]{}).intern()));
                if (parts.size() <= 3) {
                    return packageName;
                }
            }
            // Names with more parts are rejoined from only their first three parts with the same
            // separator; for example, a five-part name keeps parts 0, 1 and 2.
            return TextUtils.join(transformString(false, "", new int[]{}).intern(), parts.subList(0, 3));
        }
        return null;
    }

    /**
     * Bridge that lets ScanTask and RescanTask hand a finished scan result to trackViews.
     */
    static void access$18300(WebViewTracker tracker, List views) {
        int i = counter + 125;
        counter2 = i % 128;
        int parity = i % 2;
        tracker.trackViews(views);
        if (parity == 0) {
            int unused = 16 / 0;
        }
    }

    /**
     * Gives the attach callback the single shared layout listener, so adding and removing always
     * use the same object.
     */
    static View.OnLayoutChangeListener access$18400(WebViewTracker tracker) {
        int current = counter2;
        counter = (current + 97) % 128;
        View.OnLayoutChangeListener listener = tracker.layoutChangeListener;
        int i = current + 103;
        counter = i % 128;
        if (i % 2 != 0) {
            int unused = 92 / 0;
        }
        return listener;
    }

    /**
     * With a view, only that view's subtree is searched; with a null view, the activity's
     * hierarchy is searched instead. Matches of targetClass go into results, which the caller owns
     * and has already cleared.
     */
    static void scanViewTree(Activity activity, View view, Class targetClass, boolean recursive, List activityFilter, List classesToSkip, List results) {
        counter = (counter2 + 115) % 128;
        if (view != null) {
            ViewFinder.findInView(view, targetClass, false, recursive, activityFilter, classesToSkip, results);
            counter = (counter2 + 13) % 128;
            return;
        }
        ViewFinder.findInActivity(activity, targetClass, recursive, activityFilter, classesToSkip, results);
    }

    /**
     * With no filter every view passes. Otherwise the view's package must match an
     * excludedPackages prefix, and the filter must accept it. An empty prefix list matches
     * everything, which leaves the filter alone to decide.
     */
    private boolean isAllowed(View view) {
        if (layoutListenerHelper == null) {
            counter2 = (counter + 23) % 128;
            return true;
        }
        if (matchesPackage(view, TrackingConfig.access$18400(config))) {
            int i = counter + 75;
            counter2 = i % 128;
            if (i % 2 == 0) {
                boolean accepted = layoutListenerHelper.accept(view);
                int unused = 37 / 0;
                if (!accepted) {
                    return false;
                }
            } else if (!layoutListenerHelper.accept(view)) {
                return false;
            }
            int i1 = counter2 + 57;
            counter = i1 % 128;
            if (i1 % 2 != 0) {
                int unused = 53 / 0;
            }
            return true;
        }
        return false;
    }

    /**
     * Lets the attach callback add and remove entries in webViewOwners.
     */
    static Map access$18500(WebViewTracker tracker) {
        int i = counter2 + 59;
        counter = i % 128;
        int parity = i % 2;
        Map owners = tracker.webViewOwners;
        if (parity != 0) {
            throw null;
        }
        return owners;
    }

    /**
     * Static bridge that lets ScanTask call scanViewTree.
     */
    static void access$18600(Activity activity, View view, Class targetClass, boolean recursive, List activityFilter, List classesToSkip, List results) {
        int i = counter2 + 5;
        counter = i % 128;
        int parity = i % 2;
        scanViewTree(activity, view, targetClass, recursive, activityFilter, classesToSkip, results);
        if (parity != 0) {
            throw null;
        }
        counter2 = (counter + 113) % 128;
    }

    /**
     * Handles one view in one of two modes. With scanChildren set, the view itself is reported
     * through onWebViewCreated with an empty JSON object and a null activity. Otherwise the view's
     * subtree, plus the view itself if it is a WebView, is searched. Each untracked WebView whose
     * class name starts with viewClassPrefix gets a new WebViewResolver. Views rejected by
     * isAllowed are ignored entirely.
     */
    private void trackView(View view, TrackingConfig trackingConfig) {
        if (isAllowed(view)) {
            counter2 = (counter + 21) % 128;
            if (TrackingConfig.access$19000(trackingConfig)) {
                // A first sighting is recorded before reporting, so later scans can tell the view
                // was seen.
                if (trackedViews.get(view) == null) {
                    trackedViews.put(view, this);
                    onWebViewCreated(new JSONObject(), view, null);
                    return;
                }
                // A repeat sighting is reported again only when reportOnce is true; otherwise it
                // is silently dropped.
                if (TrackingConfig.access$18900(trackingConfig)) {
                    onWebViewCreated(new JSONObject(), view, null);
                }
                return;
            }
            Class<WebView> webViewClass = WebView.class;
            List webViews = new ArrayList<>();
            // The search uses the scan's recursive flag, activity filter and skip list; the root
            // is checked separately with instanceof and appended.
            ViewFinder.findInView(view, webViewClass, false, TrackingConfig.access$19600(trackingConfig), TrackingConfig.access$18300(trackingConfig), TrackingConfig.access$19500(trackingConfig), webViews);
            if (view instanceof WebView) {
                webViews.add((WebView) view);
            }
            Iterator iterator = webViews.iterator();
            counter2 = (counter + 67) % 128;
            while (iterator.hasNext()) {
                counter = (counter2 + 95) % 128;
                WebView webView = (WebView) iterator.next();
                // A WebView listed twice is handled only once, because the first pass records it
                // in trackedViews.
                if (trackedViews.get(webView) == null) {
                    counter2 = (counter + 43) % 128;
                    // A WebView whose class fails the prefix test is not recorded, so it is tested
                    // again on every later scan.
                    if (webView.getClass().getName().startsWith(TrackingConfig.access$19200(trackingConfig))) {
                        WebViewResolver resolver = new WebViewResolver();
                        sessions.put(webView, resolver);
                        String tagName = TrackingConfig.access$19300(trackingConfig);
                        List filters;
                        // An empty packageFilter gives a null filter list; otherwise it is split
                        // on a fixed separator into a list.
                        if (TextUtils.isEmpty(TrackingConfig.access$18600(trackingConfig))) {
                            counter2 = (counter + 51) % 128;
                            filters = null;
                        } else {
                            filters = Arrays.asList(TrackingConfig.access$18600(trackingConfig)
                                    .split(transformString(true, null, new int[]{}).intern()));
                            counter2 = (counter + 35) % 128;
                        }
                        resolver.init(tagName, filters, TrackingConfig.access$18500(trackingConfig), TrackingConfig.access$18700(trackingConfig), TrackingConfig.access$18800(trackingConfig));
                        resolver.setListener(createWebViewListener());
                        resolver.setWebView(webView);
                        // The session id is the WebView's hash code in hexadecimal; for example, a
                        // hash of 255 becomes "ff".
                        resolver.setViewId(Integer.toHexString(webView.hashCode()));
                        // The view is marked as tracked only after its session is fully set up, so
                        // an exception above leaves it eligible on the next scan.
                        trackedViews.put(webView, this);
                    }
                }
            }
        }
    }

    /**
     * Returns the current config; setup can replace it, so callers fetch it again on each use
     * rather than caching it.
     */
    static TrackingConfig access$18700(WebViewTracker tracker) {
        int current = counter;
        counter2 = (current + 119) % 128;
        TrackingConfig trackingConfig = tracker.config;
        counter2 = (current + 41) % 128;
        return trackingConfig;
    }

    private static String emptyDescription() {
        int i = counter + 57;
        counter2 = i % 128;
        if (i % 2 == 0) {
            int unused = 10 / 0;
        }
        return null;
    }

    // Decodes an obfuscated string from the character table.
    private static String transformString(boolean reverse, String mask, int[] params) {
        try {
            // An unsupported charset throws inside the try and is rethrown unchecked by the catch
            // below.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (TransformState.lock) {
                // params holds offset, length, shift and rotation, in that order; the starting
                // text is that slice of charTable.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);
                // With a mask, each character becomes twice its source value minus the previous
                // decoded character, plus one where the mask byte is 1. For example, source 50
                // after a previous 0 with mask 1 gives 101.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    TransformState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = TransformState.index;
                        if (index >= length) {
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        TransformState.index = index;
                    }
                    chars = decoded;
                }
                // Rotation moves the first rotation characters to the end; for example, length 5
                // with rotation 2 turns abcde into cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal then runs on the rotated text, so the order of these steps changes the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    TransformState.index = 0;
                    while (true) {
                        int index = TransformState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        TransformState.index = index;
                    }
                    chars = reversed;
                }
                // Finally every character is lowered by shift; shift values of zero or less leave
                // the characters as they are.
                if (shift > 0) {
                    TransformState.index = 0;
                    while (true) {
                        int index = TransformState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        TransformState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Returns true when no prefixes are configured or the view's package starts with one of them.
    private static boolean matchesPackage(View view, List prefixes) {
        if (prefixes != null) {
            counter2 = (counter + 5) % 128;
            if (!prefixes.isEmpty()) {
                // The view's runtime class package is compared, not the package of the declared
                // type.
                String packageName = view.getClass().getPackage().getName();
                Iterator iterator = prefixes.iterator();
                counter = (counter2 + 21) % 128;
                while (iterator.hasNext()) {
                    counter2 = (counter + 51) % 128;
                    // Each configured prefix is first cut to at most three segments, and empty
                    // results are skipped. The first match returns true; if none matches, the
                    // result is false.
                    String prefix = shortenPackage((String) iterator.next());
                    if (!TextUtils.isEmpty(prefix)) {
                        int i = counter2 + 83;
                        counter = i % 128;
                        if (i % 2 != 0) {
                            packageName.startsWith(prefix);
                            throw null;
                        }
                        if (packageName.startsWith(prefix)) {
                            counter = (counter2 + 49) % 128;
                            return true;
                        }
                    }
                }
                int i = counter + 19;
                counter2 = i % 128;
                if (i % 2 == 0) {
                    int unused = 84 / 0;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Exposes the shared pending list that ScanTask clears, fills and copies.
     */
    static List access$18800(WebViewTracker tracker) {
        int i = counter + 83;
        int next = i % 128;
        counter2 = next;
        int parity = i % 2;
        List views = tracker.pendingViews;
        if (parity == 0) {
            throw null;
        }
        next += 43;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return views;
    }

    /**
     * Builds the shared layout listener and the attach callback, then registers the callback with
     * ViewTracker. On attach, the callback adds the layout listener to the view and records it in
     * webViewOwners; on detach, it removes both. Both listeners must exist before registration,
     * since the callback reads layoutChangeListener.
     */
    private void registerListeners() {
        WebViewTracker tracker = this;
        layoutChangeListener = new View.OnLayoutChangeListener() {
            private static int layoutCounter;
            private static int layoutCounter2 = 1;
            private static char[] layoutTable = {};

            // Decodes an obfuscated string from this listener's character table.
            private static String decodeLayoutString(boolean reverse, String mask, int[] params) {
                // Follows the same mask, rotation, reversal and shift steps as transformString,
                // but reads its slice from layoutTable.
                try {
                    byte[] maskBytes = mask != null ? mask.getBytes("") : null;
                    String result;
                    synchronized (TransformState.lock) {
                        int offset = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] chars = new char[length];
                        System.arraycopy(layoutTable, offset, chars, 0, length);
                        if (maskBytes != null) {
                            char[] decoded = new char[length];
                            TransformState.index = 0;
                            char previous = '\0';
                            while (true) {
                                int index = TransformState.index;
                                if (index >= length) {
                                    break;
                                }
                                if (maskBytes[index] == 1) {
                                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                                } else {
                                    decoded[index] = (char) ((chars[index] << 1) - previous);
                                }
                                previous = decoded[index];
                                index++;
                                TransformState.index = index;
                            }
                            chars = decoded;
                        }
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int tail = length - rotation;
                            System.arraycopy(copy, 0, chars, tail, rotation);
                            System.arraycopy(copy, rotation, chars, 0, tail);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            TransformState.index = 0;
                            while (true) {
                                int index = TransformState.index;
                                if (index >= length) {
                                    break;
                                }
                                reversed[index] = chars[length - index - 1];
                                index++;
                                TransformState.index = index;
                            }
                            chars = reversed;
                        }
                        if (shift > 0) {
                            TransformState.index = 0;
                            while (true) {
                                int index = TransformState.index;
                                if (index >= length) {
                                    break;
                                }
                                chars[index] -= params[2];
                                index++;
                                TransformState.index = index;
                            }
                        }
                        result = new String(chars);
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                layoutCounter = (layoutCounter2 + 31) % 128;
                // Any throwable from onViewLaidOut is logged through ErrorLogger and swallowed, so
                // it never reaches the code that invoked the layout callback.
                try {
                    tracker.onViewLaidOut(view);
                } catch (Throwable throwable) {
                    ErrorLogger.log(decodeLayoutString(true, "", new int[]{}).intern(),
                            decodeLayoutString(false, "", new int[]{}).intern(), throwable, false);
                    return;
                }
                layoutCounter = (layoutCounter2 + 3) % 128;
            }
        };
        viewCallback = new ViewAttachListener() {
            @Override
            public final void onViewAttached(View view) {
                view.addOnLayoutChangeListener(WebViewTracker.access$18400(tracker));
                // The listener is stored as the map value, but destroy only needs the key set to
                // find views to clean up.
                WebViewTracker.access$18500(tracker).put(view, WebViewTracker.access$18400(tracker));
            }

            @Override
            public final void onViewDetached(View view) {
                view.removeOnLayoutChangeListener(WebViewTracker.access$18400(tracker));
                WebViewTracker.access$18500(tracker).remove(view);
            }
        };
        ViewTracker.getInstance().addListener(viewCallback);
        int i = counter2 + 81;
        counter = i % 128;
        if (i % 2 != 0) {
            int unused = 92 / 0;
        }
    }

    /**
     * Each view is tracked in list order using the config current at call time; an empty list does
     * nothing.
     */
    final void trackViews(List views) {
        counter = (counter2 + 45) % 128;
        for (int i = 0; i < views.size(); i++) {
            counter = (counter2 + 93) % 128;
            trackView((View) views.get(i), config);
        }
    }

    /**
     * Replaces the config and filter. activityClass is kept, so a new className only takes effect
     * while no class has been resolved yet.
     */
    final void setup(JSONObject jSONObject, ViewFilter viewFilter) {
        this.config = new TrackingConfig(jSONObject);
        this.layoutListenerHelper = viewFilter;
        counter2 = (counter + 99) % 128;
    }

    /**
     * Clears the callback and unregisters from ViewTracker so newly attached views no longer get
     * the layout listener. It then removes the listener from every recorded view. The keys are
     * copied before clear because clearing would also empty the live key set. Sessions and
     * trackedViews are left as they are.
     */
    final void destroy() {
        setCallback(null);
        ViewTracker.getInstance().removeListener(this.viewCallback);
        HashSet hashSet = new HashSet(this.webViewOwners.keySet());
        this.webViewOwners.clear();
        for (View view : (Set<View>) hashSet) {
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
            counter = (counter2 + 113) % 128;
        }
        counter2 = (counter + 7) % 128;
    }

    /**
     * Runs for each layout change on an attached view. It resolves the target class on first use
     * and does nothing when there is no current activity. It skips views whose activity class is
     * listed in packagePrefixes and otherwise starts a ScanTask through TaskExecutor.execute. Any
     * throwable, such as a class name that cannot be loaded, is reported and then tears the
     * tracker down with destroy.
     */
    public final void onViewLaidOut(final View view) {
        try {
            // Class.forName throws when the name cannot be loaded, and that lands in the catch
            // below, which destroys the tracker.
            if (this.activityClass == null) {
                this.activityClass = Class.forName(TrackingConfig.access$17500(this.config));
            }
            Activity currentActivity = LifecycleTracker.getInstance().getCurrentActivity();
            // Without a current activity, the layout change is ignored and nothing is scanned.
            if (currentActivity != null) {
                // An empty list skips the activity lookup entirely, so every view is scanned.
                if (!TrackingConfig.access$19400(this.config).isEmpty()) {
                    counter = (counter2 + 79) % 128;
                    Activity viewActivity = ViewFinder.getActivity(view);
                    if (viewActivity != null) {
                        int i = counter2 + 105;
                        counter = i % 128;
                        if (i % 2 != 0) {
                            TrackingConfig.access$19400(this.config).contains(viewActivity.getClass().getName());
                            throw null;
                        }
                        // Views inside listed activities are skipped.
                        if (TrackingConfig.access$19400(this.config).contains(viewActivity.getClass().getName())) {
                            return;
                        }
                    }
                }
                // The scan is handed to TaskExecutor.execute with the current activity and the
                // laid-out view as its root.
                TaskExecutor.execute(new ScanTask(this, currentActivity, view));
                return;
            }
        } catch (Throwable th) {
            // The report carries the configured class name and the throwable's message; destroy
            // then removes the listeners so later layouts cannot hit the same failure.
            Reporter.report(transformString(true, "", new int[]{}).intern(), transformString(true, "", new int[]{}).intern() + TrackingConfig.access$17500(this.config) + transformString(true, "", new int[]{}).intern() + th.getLocalizedMessage());
            destroy();
            return;
        }
        int i = counter2 + 29;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast lets a checked exception leave methods that declare none; the
        // RuntimeException return type only lets call sites write throw.
        throw (T) th;
    }

    /**
     * Returns null for every object, since emptyDescription only ever returns null.
     */
    @Override
    protected final String describe(Object obj) {
        int i = counter + 93;
        counter2 = i % 128;
        if (i % 2 == 0) {
            emptyDescription();
            throw null;
        }
        String emptyDescription = emptyDescription();
        int i1 = counter + 81;
        counter2 = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return emptyDescription;
    }
}
