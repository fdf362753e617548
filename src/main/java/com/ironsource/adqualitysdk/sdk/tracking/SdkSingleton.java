/*
 * Supplies one shared Expression whose evaluate wraps null in a TypedValue2 and whose toString
 * returns a decoded string. The static initializer sets the decode key before creating the
 * instance. getInstance is synchronized and returns that same instance on every call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.ImageFormat;

public final class SdkSingleton extends Expression {

    private static long key;
    private static int stateIndex = 1;
    private static final SdkSingleton INSTANCE;
    private static int stateSlot;

    static {
        // The key is set before INSTANCE is created, so it is in place once the instance becomes
        // reachable through getInstance.
        initKey();
        INSTANCE = new SdkSingleton();
        stateSlot = (stateIndex + 53) % 128;
    }

    private SdkSingleton() {
    }

    public static synchronized SdkSingleton getInstance() {
        int i = stateIndex = (stateSlot + 101) % 128;
        SdkSingleton localInstance = INSTANCE;
        stateSlot = (i + 15) % 128;
        return localInstance;
    }

    // Decodes an obfuscated string literal.
    private static String decrypt(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (PaddedDecodeState.lock) {
            char[] cArr = PaddedDecodeState.permuteChars(key, charArray, i);
            for (PaddedDecodeState.index = 4; PaddedDecodeState.index < cArr.length; PaddedDecodeState.index++) {
                PaddedDecodeState.offset = PaddedDecodeState.index - 4;
                int current = PaddedDecodeState.index;
                cArr[current] = (char) (cArr[current] ^ cArr[current % 4] ^ PaddedDecodeState.offset * key);
            }
            return new String(cArr, 4, cArr.length - 4);
        }
    }

    static void initKey() {
        key = -3084995345519002236L;
    }

    @Override
    public final TypedValue2 evaluate(Callback2 callback, BridgeHost bridgeHost) {
        // callback and bridgeHost are not used, and the result wraps null.
        TypedValue2 result = new TypedValue2(null);
        int i = stateSlot + 97;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final String toString() {
        int i = stateIndex + 9;
        stateSlot = i % 128;
        // The second argument depends on the parity of i. If getBitsPerPixel(0) returns -1, the
        // odd branch shifts by -1, which masks to 31 and gives 1, while the even branch gives 0.
        return (i % 2 != 0
                ? decrypt("", -1 >>> ImageFormat.getBitsPerPixel(0))
                : decrypt("", -1 - ImageFormat.getBitsPerPixel(0))).intern();
    }
}
