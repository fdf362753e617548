/*
 * Adapts the Chartboost SDK to a generic `Adapter`: it reports the SDK version, resolves requested
 * names to Chartboost classes, and exposes a table of named handlers that call into the SDK. The
 * key step wraps the delegate currently installed in Chartboost inside a `DelegateWrapper` that
 * keeps the original delegate and a `DecodeState.CallContext`, then installs the wrapper as the
 * new delegate. A separate check reports whether the installed delegate is already a wrapper.
 * Names used as map keys and match targets are rebuilt at runtime by `decryptString` and
 * `decodeSequence`, which keep their loop state in shared `DecodeState` fields and lock around
 * each decode.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.chartboost.sdk.CBImpressionActivity;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostActivity;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.InPlay.CBInPlay;
import com.chartboost.sdk.Networking.requests.models.MediationModel;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.DismissibleAdCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.callbacks.StartCallback;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each public entry point (`getVersion`, `getClassForName`, `buildCallbacks`) overrides an
 * `Adapter` hook. Each SDK call goes through a private static worker wrapped by a package-level
 * static `call*` method, and the handlers built in `buildCallbacks` invoke those `call*` methods.
 */
public final class ChartboostBridge extends Adapter {
    /**
     * Stands in for the app's own Chartboost delegate. It keeps the delegate it replaced and the
     * call context it was created with, and hands the stored delegate back through
     * `DecodeState.ValueSource.getValue()`.
     */
    class DelegateWrapper extends ChartboostDelegate implements DecodeState.ValueSource {

        /**
         * Static rolling value, written and read by `resolveDelegate` and `getValue` and kept in
         * 0..127 by the `% 128` updates there.
         */
        private static int cursorA = 0;
        private static int cursorB = 1;
        /**
         * Filled once by the static initializer below and not read by the members shown here.
         */
        private static char[] charTable;
        private static long longKey;
        /**
         * Reference to the enclosing bridge, captured at construction.
         */
        private ChartboostBridge outer;
        /**
         * The delegate that was installed in Chartboost when this wrapper was built. It may be
         * null if none was set.
         */
        private ChartboostDelegate delegate;
        /**
         * Call context supplied by the caller of the setup handler, stored alongside the wrapped
         * delegate.
         */
        private DecodeState.CallContext callback;

        static {
            // Copies 1261 chars into the table by reading the encoded bytes as a char buffer.
            // `ByteBuffer` is big-endian by default, so each pair of bytes forms one char, high
            // byte first.
            char[] cs = new char[1261];
            try {
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(cs, 0, 1261);
            } catch (UnsupportedEncodingException e) {
                // A charset name the runtime does not support turns into an unchecked
                // `IllegalStateException`, which fails initialization of this class.
                throw new IllegalStateException(e);
            }
            charTable = cs;
            longKey = -1180229412076272703L;
        }

        /**
         * Instances are created only through `createWrapper`, which needs an enclosing
         * `ChartboostBridge`. That is why the constructor can read `ChartboostBridge.this`.
         */
        DelegateWrapper(ChartboostDelegate delegate, DecodeState.CallContext callback) {
            this.outer = ChartboostBridge.this;
            this.delegate = delegate;
            this.callback = callback;
        }

        /**
         * Returns the stored delegate field. The surrounding arithmetic only advances `cursorB`
         * and does not change which object is returned.
         */
        private ChartboostDelegate resolveDelegate() {
            int start = cursorA;
            int i1 = start + 51;
            cursorB = i1 % 128;
            ChartboostDelegate delegate;
            if (i1 % 2 == 0) {
                delegate = this.delegate;
                int unused = 29 / 0;
            } else {
                delegate = this.delegate;
            }
            start += 69;
            cursorB = start % 128;
            if (start % 2 == 0) {
                int unused = 61 / 0;
            }
            return delegate;
        }

        @Override
        public final Object getValue() {
            cursorB = (cursorA + 123) % 128;
            ChartboostDelegate delegate = resolveDelegate();
            cursorA = (cursorB + 57) % 128;
            return delegate;
        }
    }

    /**
     * The name is passed straight to `Adapter`, which owns it.
     */
    public ChartboostBridge(String name) {
        super(name);
    }

    @Override
    public final String getVersion() {
        int i = (counterA + 11) % 128;
        counterB = i;
        int i2 = i % 2;
        String sdkVersion;
        try {
            if (i2 != 0) {
                return Chartboost.getSDKVersion();
            }
            sdkVersion = Chartboost.getSDKVersion();
            int unused = 73 / 0;
            return sdkVersion;
        } catch (Error ignored) {
        }
        // The five arguments below are assembled from platform calls and constants and passed to
        // `decodeSequence` as its shift, first-char, length, table-offset and key parameters, in
        // that order.
        short i5 = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 51);
        int i6 = -1060877988 - TextUtils.indexOf("", "");
        int i7 = -60 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int i8 = -1568892558 - Color.alpha(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        return decodeSequence(i5, i6, i7, i8, (byte) (1 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)))).intern();
    }

    @Override
    final Class getClassForName(String str) {
        // Starts at 8 because one branch (hash 604162924) breaks on a match without assigning `c`.
        // Its match therefore selects case 8, the legacy `CBImpressionActivity`.
        int c = 8;
        counterA = (counterB + 59) % 128;
        // The hash only narrows the candidates. Each case still compares the full string with
        // `equals`, so a different name that shares the hash falls to -1 and yields null.
        switch (str.hashCode()) {
            case -1602236458:
                // The expected name is rebuilt on every call and interned. `equals` does not
                // depend on interning, so the comparison would give the same result without it.
                if (str.equals(decodeSequence((short) (103 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1060877958, -38 - View.getDefaultSize(0, 0),
                        Color.red(0) - 1568892717, (byte) KeyEvent.normalizeMetaState(0)).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case -1251618628:
                if (str.equals(decryptString("", KeyEvent.keyCodeFromString("") + 20849).intern())) {
                    counterB = (counterA + 75) % 128;
                    c = 17;
                    break;
                }
                c = -1;
                break;
            case -921117961: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decryptString("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8500).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            }
            case -869710636: {
                short delta = (short) (View.MeasureSpec.getMode(0) + 106);
                int firstChar = View.resolveSize(0, 0) - 1060877975;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float complexToFloat = TypedValue.complexToFloat(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (str.equals(decodeSequence(delta, firstChar, -46 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1),
                        (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) - 1568892743,
                        (byte) (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            }
            case -513187163:
                if (str.equals(decodeSequence((short) ((KeyEvent.getMaxKeyCode() >> 16) - 96), Color.rgb(0, 0, 0) - 1044100759,
                        -55 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        -1568892727 - android.os.Process.getGidForName(""),
                        (byte) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case -416101408:
                if (str.equals(decryptString("", Color.alpha(0) + 33851).intern())) {
                    counterA = (counterB + 3) % 128;
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case -371244199:
                if (str.equals(decryptString("", Color.argb(0, 0, 0, 0) + 52163).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case -352872024:
                if (str.equals(decryptString("", 15679 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            case -305846637: {
                short delta = (short) (ExpandableListView.getPackedPositionGroup(0L) + 87);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeSequence(delta,
                        -1060877961 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        -48 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        Gravity.getAbsoluteGravity(0, 0) - 1568892628,
                        (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    c = 15;
                    break;
                }
                c = -1;
                break;
            }
            case -221039695:
                if (str.equals(decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 34782).intern())) {
                    c = 14;
                    break;
                }
                c = -1;
                break;
            case -174936018: {
                short delta = (short) (-16777215 - Color.rgb(0, 0, 0));
                int firstChar = -1060877960 - View.MeasureSpec.getMode(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeSequence(delta, firstChar, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 58,
                        -1568892635 - Gravity.getAbsoluteGravity(0, 0),
                        (byte) (-1 - ImageFormat.getBitsPerPixel(0))).intern())) {
                    c = 11;
                    counterA = (counterB + 11) % 128;
                    break;
                }
                c = -1;
                break;
            }
            case 2115:
                if (str.equals(decryptString("", 15077 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    counterA = (counterB + 7) % 128;
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 296803428:
                if (str.equals(decryptString("", (ViewConfiguration.getTapTimeout() >> 16) + 41333).intern())) {
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case 544981520: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeSequence((short) (60 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        ExpandableListView.getPackedPositionType(0L) - 1060877943,
                        (android.os.Process.myPid() >> 22) - 21,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1568892601,
                        (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    c = 18;
                    break;
                }
                c = -1;
                break;
            }
            case 604162924: {
                short delta = (short) (View.resolveSizeAndState(0, 0, 0) - 12);
                int firstChar = Color.blue(0) - 1060877943;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                float complexToFloat = TypedValue.complexToFloat(0);
                float length = PointF.length(0.0f, 0.0f);
                if (str.equals(decodeSequence(delta, firstChar, -19 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1),
                        (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) - 1568892691,
                        (byte) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern())) {
                    // Unlike the other matches, this one leaves `c` at its initial 8.
                    counterB = (counterA + 87) % 128;
                    break;
                }
                c = -1;
                break;
            }
            case 650412337:
                if (str.equals(decryptString("", TextUtils.indexOf("", "") + 52957).intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case 753858215: {
                short delta = (short) (-84 - View.resolveSize(0, 0));
                int firstChar = -1060877959 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeSequence(delta, firstChar, (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) - 52,
                        TextUtils.getTrimmedLength("") - 1568892613,
                        (byte) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            }
            case 769047372: {
                short delta = (short) (-16 - ExpandableListView.getPackedPositionGroup(0L));
                int firstChar = -1060877970 - TextUtils.indexOf("", '0', 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeSequence(delta, firstChar, -52 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        -1568892646 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    counterA = (counterB + 65) % 128;
                    c = 10;
                    break;
                }
                c = -1;
                break;
            }
            case 1443881784: {
                float length = PointF.length(0.0f, 0.0f);
                if (str.equals(decryptString("",
                        (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 36559).intern())) {
                    int i2 = counterB + 7;
                    counterA = i2 % 128;
                    if (i2 % 2 != 0) {
                        c = 3;
                        break;
                    }
                    c = 3;
                    break;
                }
                c = -1;
                break;
            }
            default:
                c = -1;
                break;
        }
        // Case numbers 7 and 8 both yield the legacy `CBImpressionActivity`. Numbers 17 and 18
        // both yield the view package's `CBImpressionActivity`. For example, hash 2115 plus a
        // matching string sets `c` to 9 and returns `Ad.class`.
        switch (c) {
            case 0:
                return ChartboostActivity.class;
            case 1:
                return CBImpressionActivity.class;
            case 2:
                return Chartboost.class;
            case 3:
                return CBInPlay.class;
            case 4:
                return Chartboost.CBMediation.class;
            case 5:
                return MediationModel.class;
            case 6:
                return DelegateWrapper.class;
            case 7:
            case 8:
                return com.chartboost.sdk.legacy.CBImpressionActivity.class;
            case 9:
                return Ad.class;
            case 10:
                return Interstitial.class;
            case 11:
                return Rewarded.class;
            case 12:
                return AdCallback.class;
            case 13:
                return DismissibleAdCallback.class;
            case 14:
                return InterstitialCallback.class;
            case 15:
                return RewardedCallback.class;
            case 16:
                return StartCallback.class;
            case 17:
            case 18:
                return com.chartboost.sdk.view.CBImpressionActivity.class;
            // Reached with `c == -1`, which every hash mismatch or string mismatch assigns.
            default:
                return null;
        }
    }

    @Override
    final Map buildCallbacks() {
        HashMap hashMap = new HashMap();
        // Captured by the anonymous handlers so that instance-level steps (`setupDelegate`,
        // `createWrapper`) run on this bridge.
        ChartboostBridge bridge = this;
        // Setup handler: wraps the currently installed Chartboost delegate and installs the
        // wrapper, with the handler's call context stored inside it.
        hashMap.put(decryptString("", 12457 - TextUtils.indexOf("", "", 0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List list, DecodeState.CallContext callback) {
                callSetupDelegate(bridge, callback);
                return null;
            }
        });
        // Returns whatever `Chartboost.getDelegate()` currently holds, which is the wrapper after
        // setup has run.
        hashMap.put(decryptString("", 8069 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List list, DecodeState.CallContext callback) {
                return callGetChartboostDelegate();
            }
        });
        // Returns the value read from the SDK's internal static field through `getDelegateImpl`,
        // without calling into it.
        hashMap.put(decryptString("", Color.green(0) + 12941).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List list, DecodeState.CallContext callback) {
                return callGetDelegateImpl();
            }
        });
        // Builds a wrapper around the delegate passed as the first argument but does not install
        // it. The caller decides what to do with the returned wrapper.
        hashMap.put(decryptString("", MotionEvent.axisFromString("") + 4814).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List list, DecodeState.CallContext callback) {
                return callCreateWrapper(bridge, (ChartboostDelegate) list.get(0), callback);
            }
        });
        // Installs the first argument as the Chartboost delegate, replacing any wrapper set
        // earlier.
        hashMap.put(decryptString("", 25758 - TextUtils.indexOf("", '0', 0, 0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List list, DecodeState.CallContext callback) {
                callSetDelegate((ChartboostDelegate) list.get(0));
                return null;
            }
        });
        hashMap.put(decryptString("", 52433 - Color.alpha(0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List list, DecodeState.CallContext callback) {
                return callIsWebViewEnabled();
            }
        });
        // Both `CBInPlay` handlers, this one and the next, expect a `CBInPlay` as the first
        // argument and return a string field from it.
        hashMap.put(decryptString("", 21139 - KeyEvent.normalizeMetaState(0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List list, DecodeState.CallContext callback) {
                return callGetLocation((CBInPlay) list.get(0));
            }
        });
        float length = PointF.length(0.0f, 0.0f);
        hashMap.put(decodeSequence((short) ((length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) - 123), (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1060877939, -55 - Color.argb(0, 0, 0, 0), -1568892554 - (ViewConfiguration.getScrollBarSize() >> 8), (byte) View.MeasureSpec.getMode(0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List list, DecodeState.CallContext callback) {
                return callGetAppName((CBInPlay) list.get(0));
            }
        });
        // Lets a caller check whether setup has already taken effect, so it can avoid wrapping a
        // wrapper.
        hashMap.put(decodeSequence((short) (-83 - android.os.Process.getGidForName("")), -1060877937 - Color.argb(0, 0, 0, 0), -53 - (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.indexOf("", "", 0, 0) - 1568892545, (byte) (-1 - ExpandableListView.getPackedPositionChild(0))).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List list, DecodeState.CallContext callback) {
                return callIsWrapperDelegate(bridge);
            }
        });
        int i = (counterB + 73) % 128;
        counterA = i;
        if (i % 2 != 0) {
            int unused = 98 / 0;
        }
        return hashMap;
    }

    /**
     * Every static worker below updates `counterA`/`counterB` around its SDK call. The SDK call is
     * the only effect on Chartboost.
     */
    private static boolean isWebViewEnabled() {
        counterB = (counterA + 89) % 128;
        boolean isWebViewEnabled = Chartboost.isWebViewEnabled();
        int i = counterB + 63;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return isWebViewEnabled;
    }

    static boolean callIsWebViewEnabled() {
        counterA = (counterB + 17) % 128;
        boolean z = isWebViewEnabled();
        counterB = (counterA + 59) % 128;
        return z;
    }

    /**
     * Returns the SDK's current delegate as `Object`. Callers that need a `ChartboostDelegate`
     * cast it themselves.
     */
    private static Object getChartboostDelegate() {
        int i = (counterA + 105) % 128;
        counterB = i;
        com.chartboost.sdk.a_2 delegate = Chartboost.getDelegate();
        int i2 = counterA + 93;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 98 / 0;
        }
        return delegate;
    }

    static Object callGetChartboostDelegate() {
        counterB = (counterA + 97) % 128;
        Object delegate = getChartboostDelegate();
        int i = counterA + 55;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return delegate;
    }

    private static Object getDelegateImpl() {
        int i = counterA + 121;
        counterB = i % 128;
        if (i % 2 == 0) {
            com.chartboost.sdk.impl.a_2 impl = com.chartboost.sdk.g.d;
            throw null;
        }
        // The SDK's static field is read directly and returned as is.
        com.chartboost.sdk.impl.a_2 impl = com.chartboost.sdk.g.d;
        int i2 = counterA + 7;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return impl;
    }

    static Object callGetDelegateImpl() {
        int i = counterA + 55;
        counterB = i % 128;
        Object impl;
        if (i % 2 == 0) {
            impl = getDelegateImpl();
            int unused = 36 / 0;
        } else {
            impl = getDelegateImpl();
        }
        int i2 = counterB + 105;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return impl;
    }

    private static boolean isWrapperDelegate() {
        counterA = (counterB + 101) % 128;
        // True only when the installed delegate is a `DelegateWrapper` of this bridge type. A null
        // delegate gives false, because `instanceof` is false for null.
        boolean z = getChartboostDelegate() instanceof DelegateWrapper;
        counterB = (counterA + 33) % 128;
        return z;
    }

    /**
     * The `bridge` parameter is accepted to match the other handler entry points but is not used
     * in the check.
     */
    static boolean callIsWrapperDelegate(ChartboostBridge bridge) {
        int i = counterB + 61;
        counterA = i % 128;
        if (i % 2 != 0) {
            isWrapperDelegate();
            throw null;
        }
        boolean z = isWrapperDelegate();
        counterA = (counterB + 47) % 128;
        return z;
    }

    /**
     * Reads the app name from the given `CBInPlay`. A null argument raises `NullPointerException`.
     */
    private static String getAppName(CBInPlay cBInPlay) {
        counterB = (counterA + 59) % 128;
        String str = cBInPlay.getAppName();
        counterB = (counterA + 23) % 128;
        return str;
    }

    static String callGetAppName(CBInPlay cBInPlay) {
        counterB = (counterA + 19) % 128;
        String str = getAppName(cBInPlay);
        counterB = (counterA + 117) % 128;
        return str;
    }

    /**
     * Same pattern as `getAppName`, reading the location string from the given `CBInPlay`.
     */
    private static String getLocation(CBInPlay cBInPlay) {
        counterB = (counterA + 95) % 128;
        String str = cBInPlay.getLocation();
        int i2 = counterB + 55;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 83 / 0;
        }
        return str;
    }

    static String callGetLocation(CBInPlay cBInPlay) {
        counterB = (counterA + 105) % 128;
        String str = getLocation(cBInPlay);
        int i = counterB + 79;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Passes the delegate straight to `Chartboost.setDelegate`. Whatever was installed before is
     * no longer held by the SDK unless a wrapper kept it.
     */
    private static void setDelegate(ChartboostDelegate chartboostDelegate) {
        int i = (counterB + 17) % 128;
        counterA = i;
        boolean z = i % 2 != 0;
        Chartboost.setDelegate(chartboostDelegate);
        if (z) {
            throw null;
        }
    }

    static void callSetDelegate(ChartboostDelegate chartboostDelegate) {
        counterB = (counterA + 15) % 128;
        setDelegate(chartboostDelegate);
        counterB = (counterA + 37) % 128;
    }

    /**
     * Creates the wrapper as an inner instance of this bridge, so the wrapper's `outer` field
     * points here.
     */
    private DelegateWrapper createWrapper(ChartboostDelegate chartboostDelegate, DecodeState.CallContext callback) {
        DelegateWrapper delegateWrapper = new DelegateWrapper(chartboostDelegate, callback);
        int i = counterA + 35;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return delegateWrapper;
    }

    /**
     * Static entry point used by the wrap handler. It forwards to the instance method on the given
     * bridge.
     */
    static DelegateWrapper callCreateWrapper(ChartboostBridge bridge, ChartboostDelegate chartboostDelegate, DecodeState.CallContext callback) {
        counterB = (counterA + 91) % 128;
        DelegateWrapper delegateWrapper = bridge.createWrapper(chartboostDelegate, callback);
        counterB = (counterA + 53) % 128;
        return delegateWrapper;
    }

    private void setupDelegate(DecodeState.CallContext callback) {
        counterA = (counterB + 65) % 128;
        // Reads the current delegate before installing, so the wrapper captures the previous
        // delegate. Reversing the two steps would make the wrapper hold itself. Running setup
        // twice wraps the first wrapper inside a second. The cast fails if the installed delegate
        // is not a `ChartboostDelegate`. A null delegate passes through and is stored as null.
        setDelegate(createWrapper((ChartboostDelegate) getChartboostDelegate(), callback));
        counterA = (counterB + 13) % 128;
    }

    /**
     * Static entry point for the setup handler. It forwards to `setupDelegate` on the given
     * bridge.
     */
    static void callSetupDelegate(ChartboostBridge bridge, DecodeState.CallContext callback) {
        int i = counterA + 113;
        counterB = i % 128;
        int i2 = i % 2;
        bridge.setupDelegate(callback);
        if (i2 == 0) {
            int unused = 26 / 0;
        }
        int i3 = counterB + 47;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    // XORs each char with (key * index) and the fixed xorKey.
    private static String decryptString(String str, int key) {
        // A null input reaches `charArray.length` below and raises `NullPointerException`, so
        // callers must pass a non-null string.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // The loop keeps its key and index in shared static fields of
        // `DecodeState.ServiceKeyState`. The lock stops two threads from overwriting each other's
        // index or key mid-decode.
        synchronized (DecodeState.ServiceKeyState.lock) {
            DecodeState.ServiceKeyState.totalCount = key;
            char[] cArr = new char[charArray.length];
            DecodeState.ServiceKeyState.pendingCount = 0;
            while (true) {
                int index = DecodeState.ServiceKeyState.pendingCount;
                if (index >= charArray.length) {
                    return new String(cArr);
                }
                // `xorKey` is a long, so the mask is computed as a long and the cast keeps its low
                // 16 bits. At index 0 the product `key * 0` is 0, so the first char is masked by
                // `xorKey` alone. Later chars also mix in `key` times the index, so the same input
                // char decodes differently at different positions.
                cArr[index] = (char) (charArray[index] ^ ((DecodeState.ServiceKeyState.totalCount * index) ^ xorKey));
                DecodeState.ServiceKeyState.pendingCount++;
            }
        }
    }

    // Rebuilds a string by walking the data table backwards, each char relative to the previous one.
    private static String decodeSequence(short s, int i, int i2, int i3, byte b) {
        // Shares the cursor, key and previous-char fields of `DecodeState.ReverseDecodeState`
        // across calls. The lock keeps one decode's cursor from being moved by another.
        synchronized (DecodeState.ReverseDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            // `i2` plus `decodeSeed` gives the number of chars to produce. A sum of zero or less
            // yields an empty string.
            int i9 = i2 + decodeSeed;
            int i4 = 0;
            // A sum of exactly -1 means the length is stored in the table itself. It is then read
            // at `decodeBase + i3`, and `i4 = 1` shifts the start cursor to account for that
            // entry.
            if (i9 == -1) {
                i4 = 1;
            }
            if (i4 != 0) {
                if (byteData != null) {
                    i9 = (byte) (byteData[decodeBase + i3] + decodeSeed);
                } else {
                    i9 = (short) (shortData[decodeBase + i3] + decodeSeed);
                }
            }
            if (i9 > 0) {
                // The cursor starts at the last of the `i9 - 1` table entries used and moves
                // downward. For example, with `i9 = 3` and `i4 = 0`, it reads `decodeBase + i3 +
                // 1`, then `decodeBase + i3`.
                DecodeState.ReverseDecodeState.cursor = i3 + i9 - 2 + decodeBase + i4;
                DecodeState.ReverseDecodeState.key = b;
                // The first char comes from the argument alone, offset by `decodeBias`. Only the
                // remaining chars read the table.
                DecodeState.ReverseDecodeState.current = (char) (i + decodeBias);
                sb.append(DecodeState.ReverseDecodeState.current);
                DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                DecodeState.ReverseDecodeState.step = 1;
                while (DecodeState.ReverseDecodeState.step < i9) {
                    if (byteData != null) {
                        byte b2 = byteData[DecodeState.ReverseDecodeState.cursor--];
                        // Each entry is shifted by `s`, masked with the key `b`, and added to the
                        // previous char. Every char therefore depends on all chars before it.
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((byte) (b2 + s) ^ DecodeState.ReverseDecodeState.key));
                    } else {
                        short s2 = shortData[DecodeState.ReverseDecodeState.cursor--];
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((short) (s2 + s) ^ DecodeState.ReverseDecodeState.key));
                    }
                    sb.append(DecodeState.ReverseDecodeState.current);
                    DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                    DecodeState.ReverseDecodeState.step++;
                }
            }
            // Returns the chars in the order they were produced, starting with the char built from
            // `i`.
            return sb.toString();
        }
    }

    /**
     * Static values shared by every method in this class and kept in 0..127 by their `% 128`
     * updates.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Table read by `decodeSequence`. When it is non-null the byte path is used, and `shortData`
     * is consulted only if it is null.
     */
    private static byte[] byteData = {};
    /**
     * Base index added to the table offsets passed to `decodeSequence`, so each call's `i3` is
     * relative to it.
     */
    private static int decodeBase = 1568892743;
    private static int decodeBias = 1060878042;
    private static int decodeSeed = 65;
    private static short[] shortData = null;
    /**
     * Mask combined into every char by `decryptString`. Only its low 16 bits reach each output
     * char.
     */
    private static long xorKey = -1711821536687410055L;
}
