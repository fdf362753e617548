/*
 * An AdResponse whose getValue decodes a string with decodeXorText, using a multiplier shifted by
 * the sign of SystemClock.elapsedRealtime. The other overrides return fixed results: resolveClass
 * returns null and createOptions returns an empty map. decodeXorText uses the same
 * DecodeState.ServiceKeyState lock and fields as FairBidProvider.decodeXor, so the two never run
 * at the same time.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class ClockProvider extends AdResponse {
    private static int stateS = 0;
    private static int stateT = 1;
    private static long key = 8179498684762241624L;

    public ClockProvider(String str) {
        super(str);
    }

    /**
     * Output char j = c ^ (i * j) ^ the low 32 bits of key, cut to 16 bits. Example: with i = 3
     * and j = 2, the char is XORed with 6 and with key. At j = 0 only key applies.
     */
    private static String decodeXorText(String str, int i) {
        synchronized (DecodeState.ServiceKeyState.lock) {
            char[] output;
            DecodeState.ServiceKeyState.totalCount = i;
            char[] charArray = str != null ? str.toCharArray() : null;
            output = new char[charArray.length];
            for (DecodeState.ServiceKeyState.pendingCount = 0;
                 DecodeState.ServiceKeyState.pendingCount < charArray.length;
                 DecodeState.ServiceKeyState.pendingCount++) {
                char c = charArray[DecodeState.ServiceKeyState.pendingCount];
                int totalXor = (DecodeState.ServiceKeyState.totalCount * DecodeState.ServiceKeyState.pendingCount) ^ (int)(c);
                totalXor ^= (int)(key);
                output[DecodeState.ServiceKeyState.pendingCount] = (char) totalXor;
            }
            return new String(output);
        }
    }

    @Override
    public final boolean isReady() {
        int i = (stateS + 89) % 128;
        stateT = i;
        int i2 = i + 19;
        stateS = i2 % 128;
        if (i2 % 2 != 0) {
            int j = 3 / 0;
        }
        return true;
    }

    @Override
    public final boolean isActive() {
        int i = stateS + 95;
        stateT = i % 128;
        // Returns true when stateS + 95 is odd.
        return i % 2 != 0;
    }

    @Override
    public final String getValue() {
        stateT = (stateS + 61) % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign term is -1, 0 or 1, so the multiplier stays within one of 26152.
        String intern = decodeXorText("", (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 26152).intern();
        stateT = (stateS + 93) % 128;
        return intern;
    }

    @Override
    final Class resolveClass(String str) {
        int i = (stateT + 113) % 128;
        stateS = i;
        if ((stateT + 113) % 2 != 0) {
            throw null;
        }
        return null;
    }

    @Override
    final Map createOptions() {
        // A new empty map is built on each call.
        HashMap hashMap = new HashMap();
        stateT = (stateS + 111) % 128;
        return hashMap;
    }
}
