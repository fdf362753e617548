/*
 * Decodes a name and a secret through decodeChars, wraps the name in a ChartboostBridge, and
 * returns Chartboost as the provider class. decodeChars first permutes its input under key through
 * DecodeState.PaddedDecodeState, then removes a positional XOR. stateE and stateF advance modulo
 * 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostProvider extends AdInstance2 {
    private static int stateE = 0;
    private static int stateF = 1;
    private static long key = 8706025318067162097L;

    /**
     * After the permutation the array must have at least four chars. From index 4 on, each char is
     * XORed with the char at idx % 4 and with (idx - 4) * key. The chars at 0-3 never change, so
     * they act as a repeating key block. Example: at idx 5, cArr[5] ^ cArr[1] ^ (1 * key).
     */
    private static String decodeChars(String str, int i) {
        synchronized (DecodeState.PaddedDecodeState.lock) {
            char[] cArr = (char[]) (str != null ? str.toCharArray() : null);
            cArr = DecodeState.PaddedDecodeState.permuteChars(key, cArr, i);

            int len = cArr.length;
            DecodeState.PaddedDecodeState.cursorA = 4;
            while (true) {
                int idx = DecodeState.PaddedDecodeState.cursorA;
                if (idx < len) {
                    DecodeState.PaddedDecodeState.cursorB = idx - 4;

                    int toWrite = (int) (cArr[idx]
                                ^ cArr[idx % 4]
                                ^ DecodeState.PaddedDecodeState.cursorB * key);

                    // The result is written back in place. Later steps only read indices 0-3, so
                    // the decoded chars do not feed into each other.
                    cArr[idx] = (char) toWrite;

                    DecodeState.PaddedDecodeState.cursorA++;
                } else {
                    // The first four characters are a prefix and are skipped
                    return new String(cArr, 4, len - 4);
                }
            }
        }
    }


    @Override
    public final String getName() {
        stateE = (stateF + 41) % 128;
        String intern = decodeChars("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        int i = stateE + 73;
        stateF = i % 128;
        if (i % 2 != 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final AdResponse createConfig() {
        // Calls getName again, so each config decodes the name once more.
        ChartboostBridge chartboostBridge = new ChartboostBridge(getName());
        int i = stateF + 103;
        stateE = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return chartboostBridge;
    }

    @Override
    public final String getSecret() {
        int i = stateF + 13;
        stateE = i % 128;
        String intern = decodeChars("", i % 2 != 0 ? 1 / (ViewConfiguration.getTapTimeout() * 36) : 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        int i1 = stateF + 65;
        stateE = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 83 / 0;
        }
        return intern;
    }

    @Override
    public final Class getProviderClass() {
        int i = stateF + 41;
        stateE = i % 128;
        if (i % 2 != 0) {
            Class cls = Chartboost.class;
            throw null;
        }
        return Chartboost.class;
    }
}
