/*
 * Decodes a name and a secret through decodeMixed, wraps the name in an AdSettingsConfig, and
 * returns AdSettings as the provider class. decodeMixed runs under DecodeState.MixState.lock and
 * stores its loop counter and latest mixed value there. stateG and stateH advance modulo 128 on
 * each call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class AdSettingsProvider extends AdInstance2 {
    private static int stateE = 0;
    private static int stateG = 0;
    private static int stateH = 1;
    private static long key;
    /**
     * XORed into every output char, together with the low 32 bits of key and stateE.
     */
    private static char xorChar = 61608;

    /**
     * b and c must each have at least four chars, because indices 0-3 are used through % 4, and d
     * sets the output length. The copy of c has its first char XORed with a, and the copy of b has
     * e added to its third char, keeping the low 16 bits.
     */
    private static String decodeMixed(char a, String b, String c, String d, int e) {
        synchronized (DecodeState.MixState.lock) {
            char[] aChars = c != null ? c.toCharArray() : null;
            char[] bChars = b != null ? b.toCharArray() : null;
            char[] cChars = d != null ? d.toCharArray() : null;
            char[] aCopy = (char[]) aChars.clone();
            char[] bCopy = (char[]) bChars.clone();
            aCopy[0] ^= a;
            bCopy[2] = (char)(bCopy[2] + e);
            char[] output = new char[cChars.length];
            
            for (DecodeState.MixState.counter = 0; 
                 DecodeState.MixState.counter < cChars.length; 
                 DecodeState.MixState.counter++) {
                
                int idx = DecodeState.MixState.counter % 4;
                int idxPlus2 = (DecodeState.MixState.counter + 2) % 4;
                int idxPlus3 = (DecodeState.MixState.counter + 3) % 4;
                // Example: aCopy[idx] = 2 and bCopy[idx+2] = 5 give 65441, which is below 65535,
                // so mixed = 65441.
                char mixed = (char)(((aCopy[idx] * 32718) + bCopy[idxPlus2]) % 65535);
                DecodeState.MixState.marker = mixed;
                // The carry reads aCopy[idxPlus3] before the next line overwrites it. Swapping the
                // two lines would change every later char.
                bCopy[idxPlus3] = (char)(((aCopy[idxPlus3] * 32718) + bCopy[idxPlus2]) / 65535);
                aCopy[idxPlus3] = mixed;
                
                int charVal = mixed ^ cChars[DecodeState.MixState.counter];
                charVal ^= (int)key;
                charVal ^= stateE;
                charVal ^= (int)xorChar;
                output[DecodeState.MixState.counter] = (char)charVal;
            }
            return new String(output);
        }
    }

    @Override
    public final String getName() {
        int i = stateH + 109;
        stateG = i % 128;
        i %= 2;
        String intern = decodeMixed((char) Color.blue(0), "", "", "", TextUtils.indexOf("", "")).intern();
        int i2 = stateG + 85;
        stateH = i2 % 128;
        if (i2 % 2 != 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final AdResponse createConfig() {
        AdSettingsConfig adSettingsConfig = new AdSettingsConfig(getName());
        stateH = (stateG + 65) % 128;
        return adSettingsConfig;
    }

    @Override
    public final String getSecret() {
        stateG = (stateH + 27) % 128;
        char seed = (char) (8471 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume (-1, 0 or 1) is added to a fixed negative number. Only
        // the low 16 bits of the sum affect bCopy[2].
        String intern = decodeMixed(seed, "", "", "", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) - 1065411901).intern();
        stateH = (stateG + 49) % 128;
        return intern;
    }

    @Override
    public final Class getProviderClass() {
        int i = (stateH + 103) % 128;
        stateG = i;
        Class cls = AdSettings.class;
        stateH = (i + 69) % 128;
        return cls;
    }
}
