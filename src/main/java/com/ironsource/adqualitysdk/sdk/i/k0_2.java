package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// g and h are rolling counters updated on each call; some parity branches throw.
public final class k0_2 extends m0_2 {

    /**
     * Reads the handler from list index 0. When it is present, registers on the bridge a k0_2$a
     * that sends later invocations back through that handler with the given callback and bridge.
     * Returns null whether or not registration happened.
     */
    public final Object A(V_2 internalBridge, List args, U3.J_2 codecCallback) {
        h = (g + 19) % 128;
        A0_2 jsExecutor = (A0_2) m0_2.g(args, 0, A0_2.class);
        if (jsExecutor != null) {
            k0_2$a callback = new k0_2$a(jsExecutor, codecCallback, internalBridge);
            internalBridge.e0(callback);
            g = (h + 77) % 128;
        }
        return null;
    }

    /**
     * Reads an event name at index 0 and a list at index 1, then passes both to the handler from
     * s2_2.K().m(). When that handler is null the call does nothing apart from the reads, and it
     * returns null either way.
     */
    public final Object B(List args) {
        String eventName = (String) m0_2.g(args, 0, String.class);
        List params = m0_2.e(args, 1);

        k_2 handler = s2_2.K().m();
        if (handler != null) {
            h = (g + 85) % 128;
            handler.O(eventName, params);
            h = (g + 7) % 128;
        }
        return null;
    }

    public static String F(V_2 internalBridge) {
        g = (h + 31) % 128;
        String result = internalBridge.R().k();
        h = (g + 15) % 128;
        return result;
    }

    private static long d = 0L;

    public static JSONObject k() {
        int step = h + 73;
        g = step % 128;
        JSONObject result;
        if (step % 2 != 0) {
            result = i.E().s().b();
            int unused = 67 / 0;
        } else {
            result = i.E().s().b();
        }
        return result;
    }

    public static w0_2 q() {
        w0_2 holder = new w0_2();
        int step = g + 95;
        h = step % 128;
        if (step % 2 == 0) {
            int unused = 36 / 0;
        }
        return holder;
    }

    /**
     * h and g are always kept in 0..127 by the modulo on each update, and each update reads the
     * other counter, so the two advance together.
     */
    private static int h = 1;

    /**
     * Builds the result with q2_2.m from the four fields of the config returned by i(), in the
     * order c, b, d, a. Reordering them would change what q2_2.m receives.
     */
    public static JSONObject K() {
        int step = g + 103;
        h = step % 128;
        JSONObject result;
        if (step % 2 == 0) {
            U3.w0_2 config = i();
            result = q2_2.m(config.c(), config.b(), config.d(), config.a());
            int unused = 79 / 0;
        } else {
            U3.w0_2 config = i();
            result = q2_2.m(config.c(), config.b(), config.d(), config.a());
        }
        g = (h + 121) % 128;
        return result;
    }

    private static int e = -1420473262;

    public static String r(V_2 internalBridge) {
        g = (h + 73) % 128;
        String result = internalBridge.p().a();
        h = (g + 105) % 128;
        return result;
    }

    /**
     * Returns the bridge's context typed as Object, so callers get no Context type at this level.
     */
    public static Object z(V_2 internalBridge) {
        int step = h + 21;
        g = step % 128;
        int parity = step % 2;
        Context context = internalBridge.Z();
        if (parity != 0) {
            int unused = 45 / 0;
        }
        h = (g + 25) % 128;
        return context;
    }

    private static int g = 0;

    public static boolean p() {
        int step = h + 53;
        g = step % 128;
        if (step % 2 != 0) {
            i.E().K();
            throw null;
        }
        return i.E().K();
    }

    public static String u(V_2 internalBridge) {
        int step = g + 43;
        h = step % 128;
        int parity = step % 2;
        String result = internalBridge.R().m();
        if (parity == 0) {
            int unused = 55 / 0;
        }
        return result;
    }

    public static String v() {
        int step = g + 87;
        h = step % 128;
        if (step % 2 == 0) {
            IronSourceAdQuality.getSDKVersion();
            throw null;
        }
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        int nextStep = g + 55;
        h = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return sdkVersion;
    }

    /**
     * Unboxes the Integer at index 0, maps it to an ISAdQualityAdType, and returns the constant's
     * name in lower case. For example, a constant named FOO_BAR yields foo_bar.
     */
    public static String O(List args) {
        int step = h + 121;
        g = step % 128;
        int parity = step % 2;
        return ISAdQualityAdType.fromInt(((Integer) m0_2.g(args, 0, Integer.class)).intValue()).name().toLowerCase();
    }

    public static s0_2 s() {
        s0_2 holder = new s0_2();
        int step = h + 59;
        g = step % 128;
        if (step % 2 != 0) {
            int unused = 65 / 0;
        }
        return holder;
    }

    /**
     * Passes the event name from index 0 to U3.i1_2.w, together with a string produced by I, and
     * returns null.
     */
    public static Object E(List args) {
        h = (g + 61) % 128;
        String decoded = I((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "", "", "", TextUtils.indexOf("", "", 0)).intern();
        String eventName = (String) m0_2.g(args, 0, String.class);
        U3.i1_2.w(decoded, eventName);
        int step = g + 39;
        h = step % 128;
        if (step % 2 == 0) {
            int unused = 0 / 0;
        }
        return null;
    }

    /**
     * Converts the shared object's b() value to JSON through q2_2.d.
     */
    public static JSONObject x() {
        g = (h + 59) % 128;
        JSONObject result = q2_2.d(i.E().b());
        g = (h + 15) % 128;
        return result;
    }

    private static char f = 0;

    /**
     * Looks up the String key at index 0 in the shared object's s() store and returns the stored
     * value as it is.
     */
    public static Object J(List args) {
        g = (h + 77) % 128;
        String key = (String) m0_2.g(args, 0, String.class);
        Object value = i.E().s().f(key);
        g = (h + 71) % 128;
        return value;
    }

    public static String h() {
        h = (g + 39) % 128;
        String result = i.E().s().g();
        int step = g + 69;
        h = step % 128;
        if (step % 2 == 0) {
            int unused = 96 / 0;
        }
        return result;
    }

    public static JSONObject j() {
        g = (h + 53) % 128;
        JSONObject result = i.E().s().h();
        h = (g + 85) % 128;
        return result;
    }

    public static JSONObject L(V_2 internalBridge) {
        int step = g + 99;
        h = step % 128;
        if (step % 2 == 0) {
            internalBridge.h();
            throw null;
        }
        JSONObject result = internalBridge.h();
        g = (h + 13) % 128;
        return result;
    }

    /**
     * Forwards an event name at index 0 and a JSONObject payload at index 1 to the bridge's D
     * method, then returns null.
     */
    public static Object D(V_2 internalBridge, List args) {
        g = (h + 45) % 128;
        String eventName = (String) m0_2.g(args, 0, String.class);
        JSONObject eventObject = (JSONObject) m0_2.g(args, 1, JSONObject.class);
        internalBridge.D(eventName, eventObject);
        int step = g + 97;
        h = step % 128;
        if (step % 2 == 0) {
            int unused = 13 / 0;
        }
        return null;
    }

    public static double n() {
        int step = h + 99;
        g = step % 128;
        if (step % 2 != 0) {
            i.E().x();
            throw null;
        }
        return i.E().x();
    }

    /**
     * Returns the bridge's R() object itself. Unlike F, r, u, w and N, it does not read one of its
     * fields.
     */
    public static Object H(V_2 internalBridge) {
        h = (g + 23) % 128;
        f0_2 state = internalBridge.R();
        g = (h + 45) % 128;
        return state;
    }

    public static String w(V_2 internalBridge) {
        int step = h + 71;
        g = step % 128;
        int parity = step % 2;
        f0_2 state = internalBridge.R();
        if (parity != 0) {
            state.r();
            throw null;
        }
        return state.r();
    }

    /**
     * Creates a new u0_2 on each call. The only other effect is the update of h.
     */
    public static u0_2 y() {
        u0_2 holder = new u0_2();
        h = (g + 25) % 128;
        return holder;
    }

    public static Map o() {
        int step = g + 123;
        h = step % 128;
        if (step % 2 == 0) {
            i.E().e();
            throw null;
        }
        return i.E().e();
    }

    /**
     * Returns the d() value of the config that i() supplies.
     */
    public static long M() {
        int step = g + 43;
        h = step % 128;
        long timestamp;
        if (step % 2 == 0) {
            timestamp = i().d();
            int unused = 73 / 0;
        } else {
            timestamp = i().d();
        }
        h = (g + 63) % 128;
        return timestamp;
    }

    /**
     * Fetches the config from n2_2.k().m(). K and M both read through this helper, so each of
     * their calls also moves g inside it.
     */
    private static U3.w0_2 i() {
        g = (h + 15) % 128;
        U3.w0_2 config = n2_2.k().m();
        int step = h + 29;
        g = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return config;
    }

    /**
     * Returns U3.X0_2.f() unchanged on the path that reaches the return.
     */
    public static long C() {
        int step = h + 101;
        g = step % 128;
        if (step % 2 != 0) {
            U3.X0_2.f();
            throw null;
        }
        return U3.X0_2.f();
    }

    public static boolean m() {
        g = (h + 95) % 128;
        boolean enabled = i.E().z();
        g = (h + 49) % 128;
        return enabled;
    }

    public static v0_2 t() {
        v0_2 holder = new v0_2();
        int step = h + 5;
        g = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return holder;
    }

    public static String N(V_2 internalBridge) {
        h = (g + 117) % 128;
        String result = internalBridge.R().j();
        int step = g + 25;
        h = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the activity held by U3.N0_2.c().
     */
    public static Activity G() {
        g = (h + 69) % 128;
        Activity activity = U3.N0_2.c().f();
        int step = h + 105;
        g = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return activity;
    }

    public static String l() {
        g = (h + 69) % 128;
        String result = i.E().f();
        g = (h + 81) % 128;
        return result;
    }

    // Decodes a string with a keyed stream cipher over the shared state in U3.M_2.
    private static String I(char seed, String stateText, String keyText, String dataText, int offset) {
        // Each of the three text inputs becomes a char array, or stays null when the input is
        // null.
        char[] data = null;
        if (dataText != null) {
            data = dataText.toCharArray();
        }
        char[] keyChars = null;
        if (keyText != null) {
            keyChars = keyText.toCharArray();
        }
        char[] stateChars = null;
        if (stateText != null) {
            stateChars = stateText.toCharArray();
        }

        // The lock on U3.M_2.c guards the shared fields a and b, which the loop uses as its
        // position and its latest keystream char. Without the lock, concurrent decodes would
        // overwrite each other's position.
        synchronized (U3.M_2.c) {
            // Key and state are cloned so that the in-place updates inside the loop never alter
            // keyChars or stateChars.
            char[] key = keyChars.clone();
            char[] buffer = stateChars.clone();

            // The seed is folded into the first key char and the offset is added to the third
            // state char before any output, so the same data decodes differently for a different
            // seed or offset.
            key[0] = (char) (seed ^ key[0]);
            buffer[2] += (char) offset;

            int length = data.length;
            char[] result = new char[length];

            U3.M_2.a = 0;
            while (true) {
                int index = U3.M_2.a;
                if (index >= length) {
                    return new String(result);
                }
                // Both arrays act as four-slot rings, so they need at least four chars. At
                // position i the loop reads state slot (i+2)%4 and writes slot (i+3)%4 of both
                // arrays. For example, at i=0 it reads slot 2 and writes slot 3, and at i=1 it
                // reads slot 3 and writes slot 0.
                int bufIdx = (index + 2) % 4;
                int nextIdx = (index + 3) % 4;

                int product = key[index % 4] * 32718;
                char temp = buffer[bufIdx];
                // The keystream char is the current key char's product plus the state char,
                // reduced modulo 65535. The state slot then takes the quotient of the next key
                // char's product plus that same state char, divided by 65535.
                char marker = (char) ((product + temp) % 65535);
                U3.M_2.b = marker;
                buffer[nextIdx] = (char) ((key[nextIdx] * 32718 + temp) / 65535);
                key[nextIdx] = marker;

                int outIdx = U3.M_2.a;
                // The data char is XORed with the keystream char and with d, e and f. The result
                // is narrowed through int to char, so only the low 16 bits of e and d affect the
                // output.
                result[outIdx] = (char) (int) (marker ^ data[outIdx] ^ d ^ e ^ f);
                U3.M_2.a = outIdx + 1;
            }
        }
    }
}
