/*
 * Decodes a name and a secret through decodeXor, wraps the name in a FairBidConfig, and returns
 * FairBid as the provider class. decodeXor uses the same DecodeState.ServiceKeyState lock and
 * fields as ClockProvider.decodeXorText. stateE and stateF advance modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.fyber.FairBid;

public final class FairBidProvider extends AdInstance2 {
    private static int stateE = 0;
    private static int stateF = 1;
    private static long key = -1957804764585672133L;

    /**
     * Output char j = input[j] ^ (shiftBase * j) ^ key, keeping the low 16 bits.
     */
    private static String decodeXor(String input, int shiftBase) {
        synchronized (DecodeState.ServiceKeyState.lock) {
            char[] output;
            DecodeState.ServiceKeyState.totalCount = shiftBase;
            char[] inputChars = input != null ? input.toCharArray() : null;
            output = new char[inputChars.length];
            for (DecodeState.ServiceKeyState.pendingCount = 0;
                 DecodeState.ServiceKeyState.pendingCount < inputChars.length;
                 DecodeState.ServiceKeyState.pendingCount++) {
                int pending = DecodeState.ServiceKeyState.pendingCount;
                // The product is computed in int and only then widened, so a large shiftBase times
                // j wraps around as an int. Example: 12281 * 3 = 36843, with no wrap.
                long keyDiff = (long)(DecodeState.ServiceKeyState.totalCount * pending);
                int xorResult = (int)(inputChars[pending] ^ keyDiff ^ key);
                output[pending] = (char) xorResult;
            }
            return new String(output);
        }
    }

    @Override
    public final String getName() {
        int i = (stateF + 115) % 128;
        stateE = i;
        // The drawing cache size shifted right by 24 is subtracted from 12281 to form the
        // multiplier.
        String intern = decodeXor("", (12281 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern();
        int i2 = stateF + 71;
        stateE = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 12 / 0;
        }
        return intern;
    }

    @Override
    public final AdResponse createConfig() {
        FairBidConfig fairBidConfig = new FairBidConfig(getName());
        stateE = (stateF + 57) % 128;
        return fairBidConfig;
    }

    @Override
    public final String getSecret() {
        stateF = (stateE + 87) % 128;
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume (-1, 0 or 1) is added to 49417.
        String intern = decodeXor("", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 49417).intern();
        int i = stateE + 73;
        stateF = i % 128;
        if (i % 2 != 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final Class getProviderClass() {
        int i = (stateF + 121) % 128;
        stateE = i;
        Class cls = FairBid.class;
        stateF = (i + 113) % 128;
        return cls;
    }
}
