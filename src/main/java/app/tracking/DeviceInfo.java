/*
 * Collects device and system readings into org.json objects: screen size, memory, mobile network
 * and SIM operator, Wi-Fi link, receive-traffic rate, battery state and OS release. Screen size is
 * captured from an Activity or Application into a shared base object, using window metrics on API
 * 30 and later and resource display metrics otherwise. getScreenWidth, getScreenHeight and
 * isInBounds read that size back through the result of q2_2.d on the base object. Battery readings
 * from an Intent are kept as a cached object that putCachedInfo later passes, with the caller's
 * object, to q2_2.r. Two static counters, cursor and phase, are advanced modulo 128 in most
 * methods, and the parity of each new value chooses between branches.
 */
package app.tracking;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.tracking.q2_2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceInfo {
    /**
     * Source characters that unscrambleKey slices by start index and length; assigned in initKeys.
     */
    private static char[] tableChars;
    /**
     * Key characters mixed into every round of unscrambleString; all four are assigned in
     * initKeys.
     */
    private static char mixKeyA, mixKeyB, mixKeyC, mixKeyD;
    /**
     * Created lazily by getBaseInfo and filled with screen width and height by putScreenSize;
     * every access goes through the synchronized accessor, so creation happens once under the
     * class lock.
     */
    private static JSONObject baseInfo = null;
    // Rotating counters that steer the branches below.
    private static int cursor;
    /**
     * Last object built by buildBatteryInfo; written by setCachedInfo and read by getCachedInfo,
     * both synchronized on the class so a reader sees the whole assignment.
     */
    private static JSONObject cachedJson;
    /**
     * The initial 1 is replaced in the static initializer: cursor starts at the int default 0, so
     * phase becomes (0 + 99) % 128 = 99.
     */
    private static int phase = 1;

    static {
        // Runs before any method can build a string, because both string builders read the keys
        // and table set here.
        initKeys();
        phase = (cursor + 99) % 128;
    }


    /**
     * Returns the cached battery object on the branch where cursor + 67 is odd; with cursor 0 that
     * is 67, so phase becomes 67 and the object is returned.
     */
    private static synchronized JSONObject getCachedInfo() {
        int next = cursor + 67;
        phase = next % 128;
        if (next % 2 != 0) {
            JSONObject result = cachedJson;
            int after = phase + 71;
            cursor = after % 128;
            if (after % 2 != 0) {
                int trap = 57 / 0;
            }
            return result;
        }
        throw null;
    }

    /**
     * On first use seeds the base object with two entries set to -1, so readers get -1 for them
     * until putScreenSize stores real values; if seeding throws, the partly filled object is
     * returned as is.
     */
    private static synchronized JSONObject getBaseInfo() {
        int next = phase + 101;
        cursor = next % 128;
        if (next % 2 == 0) {
            if (baseInfo == null) {
                baseInfo = new JSONObject();
                try {
                    baseInfo.put(unscrambleKey("", new int[]{}, true).intern(), -1);
                    baseInfo.put(unscrambleString("", 1 - TextUtils.getTrimmedLength("")).intern(), -1);
                } catch (JSONException ignored) {
                    return baseInfo;
                }
                cursor = (phase + 67) % 128;
            }
            return baseInfo;
        }
        throw null;
    }


    /**
     * Hands the cached battery object to q2_2.d and returns its result on the branch where cursor
     * + 73 is odd.
     */
    private static JSONObject buildCachedInfo() {
        int next = cursor + 73;
        phase = next % 128;
        if (next % 2 == 0) {
            q2_2.d(getCachedInfo());
            throw null;
        }
        return q2_2.d(getCachedInfo());
    }

    /**
     * Screen readers and putScrollFriction use the result of q2_2.d here rather than the base
     * object itself.
     */
    private static JSONObject buildBaseInfoCopy() {
        phase = (cursor + 43) % 128;
        JSONObject copy = q2_2.d(getBaseInfo());
        int next = phase + 71;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return copy;
    }

    /**
     * Null metrics are ignored; height is passed before width, matching putScreenSize's parameter
     * order.
     */
    private static void recordScreenSize(DisplayMetrics metrics) {
        int next = cursor + 91;
        phase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        if (metrics != null) {
            putScreenSize(metrics.heightPixels, metrics.widthPixels);
            phase = (cursor + 25) % 128;
        }
    }

    /**
     * Synchronized with getCachedInfo so the stored reference is published under the same lock it
     * is read with.
     */
    private static synchronized void setCachedInfo(JSONObject info) {
        int i = phase;
        cachedJson = info;
        int next = i + 67;
        cursor = next % 128;
        if (next % 2 != 0) {
            int trap = 81 / 0;
        }
    }

    /**
     * The range check is inclusive at both ends, from 0 to the stored width and height; when a
     * point is in range the result is the parity of cursor + 101, for example cursor 0 gives 101,
     * which is odd, so true.
     */
    public static boolean isInBounds(final int x, final int y) {
        int next = phase + 13;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        if (x >= 0 && y >= 0 && x <= getScreenWidth() && y <= getScreenHeight()) {
            int after = cursor + 101;
            phase = after % 128;
            return after % 2 != 0;
        }
        int after = phase + 93;
        cursor = after % 128;
        if (after % 2 != 0) {
            int trap = 8 / 0;
        }
        return false;
    }


    // Decodes a string with a 16-round block cipher over pairs of chars.
    private static String unscrambleString(String str, int length) {
        // The input is split into two-char blocks, so its length is expected to be even.
        char[] ba = str != null ? str.toCharArray() : null;

        // The loop index lives in shared static state, so the lock keeps two threads from
        // advancing the same counter.
        synchronized (LockedCounterState.lock) {
            char[] result = new char[ba.length];
            LockedCounterState.counter = 0;
            char[] block = new char[2];
            while (LockedCounterState.counter < ba.length) {
                block[0] = ba[LockedCounterState.counter];
                block[1] = ba[LockedCounterState.counter + 1];

                // sum is an int that counts down by 0x9E37 per round, 0xE370 to 0x4539 after the
                // first and negative after the second; each compound subtraction on a char keeps
                // only the low 16 bits.
                int sum = 0xE370;
                for (int j = 0; j < 16; j++) {
                    // Within a round the second char is updated from the first, then the first
                    // from the updated second, so the order of these two steps cannot be swapped.
                    block[1] -= (((block[0] << 4) + mixKeyC) ^ (block[0] + sum) ^
                            ((block[0] >>> 5) + mixKeyD));
                    block[0] -= (((block[1] << 4) + mixKeyA) ^ (block[1] + sum) ^
                            ((block[1] >>> 5) + mixKeyB));
                    sum -= 0x9E37;
                }

                result[LockedCounterState.counter] = block[0];
                result[LockedCounterState.counter + 1] = block[1];
                LockedCounterState.counter += 2;
            }

            // The length argument trims the decoded buffer, so callers can drop trailing
            // characters of the last block.
            return new String(result, 0, length);
        }
    }


    /**
     * Package-private and re-runnable; calling it again resets the keys and the table to the same
     * values.
     */
    static void initKeys() {
        mixKeyD = 15394;
        mixKeyB = 19129;
        mixKeyA = 14904;
        mixKeyC = 9950;

        tableChars = new char[] {};
    }


    /**
     * Uses the application context for sizing; a null activity skips recording and only the
     * counters move.
     */
    public static synchronized void initFromActivity(Activity activity) {
        cursor = (phase + 113) % 128;
        if (activity != null) {
            Context context = activity.getApplicationContext();

            recordWindowSize(context);
            cursor = (phase + 67) % 128;
        }
        int next = phase + 67;
        cursor = next % 128;
        if (next % 2 != 0) {
            int trap = 15 / 0;
        }
    }

    /**
     * Sizes are divided by 1048576 and truncated to whole mebibytes, for example 3221225472
     * available bytes become 3072. The low-memory entry is written only when the flag is true. Any
     * failure, including a missing service, is caught and logged, leaving any entries already put
     * in place.
     */
    public static void putMemoryInfo(Context context, JSONObject json) {
        try {
            ActivityManager localActivityManager = (ActivityManager) context.getSystemService(unscrambleString("",
                    TextUtils.indexOf("", '0', 0, 0) + 9).intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            localActivityManager.getMemoryInfo(memoryInfo);
            json.put(unscrambleKey("", new int[]{}, true).intern(), memoryInfo.availMem / 1048576L);
            json.put(unscrambleKey("", new int[]{}, false).intern(), memoryInfo.threshold / 1048576L);
            if (memoryInfo.lowMemory) {
                int next = phase + 95;
                cursor = next % 128;
                String key;
                if (next % 2 != 0) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    key = unscrambleString("",
                            (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) + 4).intern();
                } else {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    key = unscrambleString("",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3).intern();
                }
                json.put(key, memoryInfo.lowMemory);
            }
            phase = (cursor + 81) % 128;
            json.put(unscrambleString("", Gravity.getAbsoluteGravity(0, 0) + 4).intern(), memoryInfo.totalMem / 1048576L);
            cursor = (phase + 79) % 128;
            phase = (cursor + 125) % 128;
        } catch (Throwable e) {
            Logger.logMessage(unscrambleKey("", new int[]{}, false).intern(), unscrambleKey("", new int[]{}, false).intern() + e.getLocalizedMessage());
        }
    }

    /**
     * Returns Build.VERSION.RELEASE unchanged; the counter step decides the branch taken before
     * returning.
     */
    public static String getOsVersion() {
        cursor = (phase + 75) % 128;
        String ver = Build.VERSION.RELEASE;
        int next = cursor + 91;
        phase = next % 128;
        if (next % 2 == 0) {
            int trap = 97 / 0;
        }
        return ver;
    }

    /**
     * Asks ConnectivityManager for network type 0, the mobile type. Returns early when that
     * network is absent or not CONNECTED, so operator fields appear only for a connected mobile
     * network, and SIM fields only then and when includeSim is true. Failures are logged, not
     * thrown.
     */
    public static void putNetworkInfo(Context context, JSONObject json, boolean includeSim) {
        try {
            ConnectivityManager localConnectivityManager = (ConnectivityManager) context.getSystemService(unscrambleKey("", new int[]{}, false).intern());
            TelephonyManager localTelephonyManager = (TelephonyManager) context.getSystemService(unscrambleKey("", new int[]{}, false).intern());
            NetworkInfo networkInfo = localConnectivityManager.getNetworkInfo(0);
            if (networkInfo == null) {
                return;
            }
            phase = (cursor + 91) % 128;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The state entry is written before the connection check, so it is present even when
            // the method returns early below.
            json.put(unscrambleString("", 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), networkInfo.getState());
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                cursor = (phase + 113) % 128;
                json.put(unscrambleKey("", new int[]{}, true).intern(), networkInfo.getType());
                json.put(unscrambleKey("", new int[]{}, false).intern(), networkInfo.getTypeName());
                json.put(unscrambleString("", -16777211 - Color.rgb(0, 0, 0)).intern(), networkInfo.getSubtype());
                json.put(unscrambleKey("", new int[]{}, true).intern(), networkInfo.getSubtypeName());
                json.put(unscrambleString("", 3 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), localTelephonyManager.getNetworkOperator());
                json.put(unscrambleKey("",  new int[]{}, false).intern(), localTelephonyManager.getNetworkOperatorName());
                json.put(unscrambleKey("",  new int[]{}, true).intern(), localTelephonyManager.getNetworkCountryIso());
            } else {
                return;
            }

            if (includeSim) {
                json.put(unscrambleKey("", new int[]{}, false).intern(), localTelephonyManager.getSimOperator());
                json.put(unscrambleKey("", new int[]{}, true).intern(), localTelephonyManager.getSimOperatorName());
                cursor = (phase + 67) % 128;
            }
        } catch (Throwable e) {
            Logger.logError(unscrambleKey("", new int[]{}, false).intern(), unscrambleString("", View.combineMeasuredStates(0, 0) + 33).intern(), e);
        }
    }

    /**
     * Always ends by calling setCachedInfo, so a null intent stores an empty object and replaces
     * any earlier reading. Each extra falls back to -1 when absent.
     */
    public static void buildBatteryInfo(Intent intent) {
        JSONObject localJSONObject = new JSONObject();
        if (intent != null) {
            int next = phase + 23;
            cursor = next % 128;
            try {
                int level = -1;
                int voltage;
                if (next % 2 != 0
                        ? intent.hasExtra(unscrambleKey("", new int[]{}, false).intern())
                        : intent.hasExtra(unscrambleKey("", new int[]{}, true).intern())) {
                    voltage = intent.getIntExtra(unscrambleKey("", new int[]{}, true).intern(), -1);
                } else {
                    voltage = -1;
                }
                localJSONObject.put(unscrambleKey("", new int[]{}, false).intern(), voltage);
                int scale = -1;
                if (intent.hasExtra(unscrambleKey("", new int[]{}, false).intern())) {
                    int after = phase + 9;
                    cursor = after % 128;
                    if (after % 2 != 0) {
                        scale = intent.getIntExtra(unscrambleKey("", new int[]{}, true).intern(), -1);
                    } else {
                        scale = intent.getIntExtra(unscrambleKey("", new int[]{}, false).intern(), -1);
                    }
                }
                if (intent.hasExtra(unscrambleString("", (byte) KeyEvent.getModifierMetaStateMask() + 6).intern())) {
                    int after = phase + 55;
                    cursor = after % 128;
                    if (after % 2 != 0) {
                        level = intent.getIntExtra(unscrambleString("", 5 >>> (ViewConfiguration.getTouchSlop() << 39)).intern(), -1);
                    } else {
                        level = intent.getIntExtra(unscrambleString("", (ViewConfiguration.getTouchSlop() >> 8) + 5).intern(), -1);
                    }
                    cursor = (phase + 95) % 128;
                }

                // Percentage is level times 100 over scale, rounded: level 45 with scale 50 gives
                // 90; a missing level with scale 100 gives -1.
                localJSONObject.put(unscrambleString("", Color.blue(0) + 4).intern(), Math.round(level * 100.0F / scale));
            } catch (Throwable e) {
                Logger.logMessage(unscrambleKey("", new int[]{}, false).intern(), unscrambleString("", Color.rgb(0, 0, 0) + 16777253).intern() + e.getLocalizedMessage());
            }
        }
        setCachedInfo(localJSONObject);
    }


    /**
     * Leaves target untouched when buildCachedInfo yields null, as it can before buildBatteryInfo
     * has stored anything.
     */
    public static void putCachedInfo(JSONObject target) {
        JSONObject cachedJson;
        int next = phase + 123;
        cursor = next % 128;
        if (next % 2 != 0) {
            cachedJson = buildCachedInfo();
            int trap = 32 / 0;
            if (cachedJson == null) {
                return;
            }
        } else {
            cachedJson = buildCachedInfo();
            if (cachedJson == null) {
                return;
            }
        }
        q2_2.r(target, cachedJson);
        cursor = (phase + 21) % 128;
    }

    /**
     * optInt returns 0 when the key is absent from the object.
     */
    private static int getScreenHeight() {
        int next = phase + 17;
        cursor = next % 128;

        JSONObject localObject;
        int index;
        if (next % 2 != 0) {
            localObject = buildBaseInfoCopy();
            index = 1 - TextUtils.indexOf("", "");
        } else {
            localObject = buildBaseInfoCopy();
            index = TextUtils.indexOf("", "") + 1;
        }
        return localObject.optInt(unscrambleString("", index).intern());
    }

    /**
     * On API 30 and later the current window bounds are stored and the method returns once a
     * non-null rect is recorded; a failure there is logged and control falls through to the
     * resource display metrics. Below API 30, or without a window manager, it goes straight to the
     * resources. The outer catch logs anything else.
     */
    private static synchronized void recordWindowSize(Context context) {
        phase = (cursor + 113) % 128;
        if (context == null) {
            phase = (cursor + 107) % 128;
            return;
        }
        try {
            WindowManager localWindowManager = (WindowManager) context.getSystemService(unscrambleString("",
                    6 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            if (localWindowManager != null) {
                phase = (cursor + 99) % 128;
                if (Build.VERSION.SDK_INT >= 30) {
                    int next = phase + 15;
                    cursor = next % 128;
                    try {
                        final Rect localRect;
                        if (next % 2 != 0) {
                            localRect = localWindowManager.getCurrentWindowMetrics().getBounds();
                            int trap = 9 / 0;
                        } else {
                            localRect = localWindowManager.getCurrentWindowMetrics().getBounds();
                        }
                        if (localRect != null) {
                            int after = cursor + 55;
                            phase = after % 128;
                            putScreenSize(localRect.height(), localRect.width());
                            if (after % 2 == 0) {
                                throw null;
                            }
                            return;
                        }
                    } catch (Throwable e) {
                        Logger.logError(unscrambleKey("", new int[]{}, false).intern(), unscrambleKey("", new int[]{}, true).intern(), e);
                    }
                }
            }
            // Fall back to the display metrics of the resources.
            Resources localResources = context.getResources();
            if (localResources != null) {
                cursor = (phase + 49) % 128;
                recordScreenSize(localResources.getDisplayMetrics());
                cursor = (phase + 59) % 128;
            }
            phase = (cursor + 107) % 128;
        } catch (Throwable e) {
            Logger.logError(unscrambleKey("", new int[]{}, false).intern(), unscrambleString("", TextUtils.indexOf("", "", 0) + 44).intern(), e);
        }
    }

    /**
     * Nests the screen-size object from buildBaseInfoCopy into target; the scroll friction reading
     * only decides, by its sign, the length passed to unscrambleString. A JSONException returns
     * without moving phase.
     */
    public static void putScrollFriction(JSONObject target) {
        cursor = (phase + 55) % 128;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            target.put(unscrambleString("", 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), buildBaseInfoCopy());
        } catch (JSONException ignored) {
            return;
        }
        phase = (cursor + 123) % 128;
    }

    /**
     * optInt returns 0 when the key is absent, so an unrecorded width reads as 0 unless the seeded
     * -1 applies to this key.
     */
    private static int getScreenWidth() {
        int next = phase + 75;
        cursor = next % 128;
        JSONObject info;
        String key;
        if (next % 2 != 0) {
            info = buildBaseInfoCopy();
            key = unscrambleKey("", new int[]{}, false);
        } else {
            info = buildBaseInfoCopy();
            key = unscrambleKey("", new int[]{}, true);
        }
        int optInt = info.optInt(key.intern());
        int after = phase + 69;
        cursor = after % 128;
        if (after % 2 != 0) {
            int trap = 11 / 0;
        }
        return optInt;
    }


    // Builds a string from a slice of the character table.
    private static String unscrambleKey(String input, int[] indexArray, boolean reverse) {
        byte[] oArray = null;
        try {
            if (input != null) {
                oArray = input.getBytes("");
            }
            synchronized (LockedCounter.lock) {
                // indexArray holds four ints in order: table start, result length, per-char offset
                // and rotation.
                int index = indexArray[0];

                int startIndex = index;
                index = indexArray[1];

                int resultLength = index;
                index = indexArray[2];

                int offset = index;

                index = 3;
                index = indexArray[index];

                int rotation = index;
                char[] sourceArray = tableChars;
                char[] result = new char[resultLength];
                // Copies resultLength chars starting at startIndex, so start plus length must lie
                // within tableChars.
                System.arraycopy(sourceArray, startIndex, result, 0, resultLength);

                // When input is given, each output char is the table char doubled, plus 1 where
                // the matching byte is 1, minus the previous output char; for example table char
                // 5, byte 1 and previous 3 give 10 + 1 - 3 = 8.
                if (oArray != null) {
                    char[] newArrayCopy = new char[resultLength];
                    LockedCounter.counter = 0;

                    char previous = '\0';

                    while (LockedCounter.counter < resultLength) {
                        if (oArray[LockedCounter.counter] == 1) {
                            newArrayCopy[LockedCounter.counter] = (char) ((result[LockedCounter.counter] << 1) + 1 - previous);
                        } else {
                            newArrayCopy[LockedCounter.counter] = (char) ((result[LockedCounter.counter] << 1) - previous);
                        }
                        previous = newArrayCopy[LockedCounter.counter];

                        LockedCounter.counter += 1;
                    }
                    result = newArrayCopy;
                }
                // Rotates left by rotation places: for "abcde" with rotation 2, leftSize is 3 and
                // the result is "cdeab".
                if (rotation > 0) {
                    char[] newArrayCopy = new char[resultLength];
                    System.arraycopy(result, 0, newArrayCopy, 0, resultLength);

                    int leftSize = (resultLength - rotation);

                    System.arraycopy(newArrayCopy, 0, result, leftSize, rotation);

                    System.arraycopy(newArrayCopy, rotation, result, 0, leftSize);
                }

                if (reverse) {
                    char[] newArrayCopy = new char[resultLength];
                    LockedCounter.counter = 0;

                    while (!(LockedCounter.counter >= resultLength)) {
                        newArrayCopy[LockedCounter.counter] = result[(resultLength - LockedCounter.counter) + -1];
                        LockedCounter.counter += 1;
                    }
                    result = newArrayCopy;
                }

                // Subtracts the offset from every char, since the step 3 % 2 is 1.
                if (offset > 0) {
                    LockedCounter.counter = 0;

                    while (!(LockedCounter.counter >= resultLength)) {
                        result[LockedCounter.counter] = (char) (result[LockedCounter.counter] - indexArray[2]);
                        LockedCounter.counter += 3 % 2;
                    }
                }
                // The built string replaces input only inside this block; it is what the method
                // returns.
                input = new String(result);
            }
            return input;
        } catch (Throwable throwable) {
            // Passes checked exceptions such as UnsupportedEncodingException out without declaring
            // them.
            throw rethrow(throwable);
        }
    }

    /**
     * A non-positive height or width leaves the base object unchanged. On the writing branch width
     * is stored before height; errors on either branch are logged rather than thrown.
     */
    private static void putScreenSize(final int height, final int width) {
        if (height > 0) {
            int current = phase;
            int next = current + 5;
            cursor = next % 128;
            Throwable error;
            if (next % 2 == 0) {
                if (width <= 0) {
                    return;
                }
                cursor = (current + 11) % 128;

                // Record the screen width and height.
                try {
                    JSONObject screenInfo = getBaseInfo();
                    screenInfo.put(unscrambleKey("", new int[]{}, true).intern(), width);
                    long uptimeMs = SystemClock.uptimeMillis();
                    screenInfo.put(unscrambleString("", uptimeMs < 0L ? -1 : uptimeMs == 0L ? 0 : 1).intern(), height);
                    return;
                } catch (Throwable e) {
                    error = e;
                }
            } else {
                error = new NullPointerException();
            }
            Logger.logError(unscrambleKey("", new int[]{}, false).intern(), unscrambleKey("", new int[]{}, true).intern(), error);
        }
    }

    /**
     * Same sizing path as initFromActivity, using the application's context; a null application
     * skips it.
     */
    public static void initFromApplication(Application application) {
        phase = (cursor + 29) % 128;
        if (application != null) {
            Context context = application.getApplicationContext();
            recordWindowSize(context);
        }
        int next = cursor + 19;
        phase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Does nothing unless PermissionChecker reports the permission granted. Once past that, the
     * supplicant state is always written; signal strength and link speed follow only when the
     * state is COMPLETED, that is, when association has finished.
     */
    public static void putWifiInfo(Context context, JSONObject json) {
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (!PermissionChecker.isGranted(context, unscrambleString("", 37 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                return;
            }
            phase = (cursor + 21) % 128;
            WifiInfo localWifiInfo = ((WifiManager) context.getSystemService(unscrambleKey("", new int[]{}, true).intern())).getConnectionInfo();
            json.put(unscrambleString("", 3 - ExpandableListView.getPackedPositionChild(0L)).intern(), localWifiInfo.getSupplicantState());
            if (localWifiInfo.getSupplicantState() != SupplicantState.COMPLETED) {
                return;
            }
            json.put(unscrambleKey(null, new int[]{}, true).intern(), localWifiInfo.getRssi());
            json.put(unscrambleString("", 4 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), localWifiInfo.getLinkSpeed());
            cursor = (phase + 37) % 128;
        } catch (Throwable e) {
            Logger.logError(unscrambleKey("",   new int[]{}, false).intern(), unscrambleString("", ExpandableListView.getPackedPositionChild(0L) + 32).intern(), e);
        }
    }

    /**
     * Blocks the calling thread for about one second to sample received bytes twice. The rate is
     * the byte difference times 1000 over the elapsed milliseconds, so 250000 bytes over 1000 ms
     * gives 250000 bytes per second. A first reading of -1 writes nothing; an interrupted sleep is
     * caught and logged.
     */
    public static void putTrafficRate(JSONObject json) {
        try {
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            long startMillis = System.currentTimeMillis();
            Thread.sleep(1000L);
            long endMillis = System.currentTimeMillis();
            if (totalRxBytes != -1L) {
                long currentRxBytes = TrafficStats.getTotalRxBytes();
                int rate = Math.round((currentRxBytes - totalRxBytes)
                        * (1000.0F / (endMillis - startMillis)));
                json.put(unscrambleKey("", new int[]{}, true).intern(), rate);
                json.put(unscrambleKey("", new int[]{}, false).intern(), currentRxBytes);
                phase = (cursor + 93) % 128;
            }
        } catch (Throwable e) {
            Logger.logError(unscrambleKey("", new int[]{}, false).intern(), unscrambleString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35).intern(), e);
            return;
        }
        phase = (cursor + 73) % 128;
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type lets callers write throw rethrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
