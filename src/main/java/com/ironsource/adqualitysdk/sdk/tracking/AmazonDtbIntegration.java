/*
 * An SdkIntegration that reports an identifier and a description string, builds a
 * SimpleSdkReference from the identifier, and names DTBAdRequest as its target class. Both strings
 * come from decode, which undoes a 16-round two-char block routine keyed by the four static chars.
 * Two static counters are stepped on each call, and the parity of the stepped value picks the
 * length passed to decode.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.KeyEvent;
import android.view.View;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonDtbIntegration extends SdkIntegration {
    /**
     * Four 16-bit keys used by decode in pairs: key2 and key3 for the high char of a block, key0
     * and key1 for the low char.
     */
    private static char key0 = '\u0e21';
    private static char key1 = '\ucc0d';
    private static char key2 = '\u8ec3';
    private static char key3 = '\uc428';
    // State of the obfuscated control flow, updated on every call.
    private static int counter;
    private static int counterNext = 1;

    // Decodes an obfuscated string with a TEA-style block cipher.
    private static String decode(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // The shared position is reset and advanced under this lock, so concurrent decodes cannot
        // interleave each other's block offsets.
        synchronized (Codec.CipherState.lock) {
            char[] output = new char[input.length];
            Codec.CipherState.position = 0;
            char[] block = new char[2];
            while (true) {
                int pos = Codec.CipherState.position;
                if (pos >= input.length) {
                    // Only the first length chars are kept, so any trailing chars in the last
                    // block are dropped.
                    return new String(output, 0, length);
                }
                block[0] = input[pos];
                pos++;
                block[1] = input[pos];
                // Each round undoes one mixing step, first the high char and then the low char,
                // and lowers sum by 40503; the first round uses 58224, the second 17721.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // The arithmetic runs in int and is cast back to char, so every result wraps
                    // modulo 65536.
                    char decodedHigh = (char) (high - ((low + sum) ^ ((low << 4) + key2) ^ ((low >>> 5) + key3)));
                    block[1] = decodedHigh;
                    int mixed = (decodedHigh + sum) ^ ((decodedHigh << 4) + key0);
                    block[0] = (char) (low - (((decodedHigh >>> 5) + key1) ^ mixed));
                    sum -= 40503;
                }
                int outPos = Codec.CipherState.position;
                output[outPos] = block[0];
                output[outPos + 1] = block[1];
                Codec.CipherState.position = outPos + 2;
            }
        }
    }

    @Override
    public final String getIdentifier() {
        // View.resolveSize(0, 0) returns 0, so the length is 47 for an even step and 9 for an odd
        // one; with counter 0, next is 101 (odd, length 9), counterNext becomes 101 and counter
        // becomes 44.
        int next = counter + 101;
        counterNext = next % 128;
        String s = decode("",
                next % 2 == 0 ? 47 >> View.resolveSize(0, 0) : 9 - View.resolveSize(0, 0)).intern();
        counter = (counterNext + 71) % 128;
        return s;
    }

    @Override
    public final SdkReference createReference() {
        SimpleSdkReference reference = new SimpleSdkReference(getIdentifier());
        int next = counterNext + 47;
        counter = next % 128;
        if (next % 2 != 0) {
            int trap = 39 / 0;
        }
        return reference;
    }

    @Override
    public final String getDescription() {
        // KeyEvent.normalizeMetaState(0) returns 0, so the length is 113 for an even step and 34
        // for an odd one; counter itself is not advanced here.
        int next = counter + 17;
        counterNext = next % 128;
        return decode("",
                next % 2 == 0 ? 113 - KeyEvent.normalizeMetaState(0) : KeyEvent.normalizeMetaState(0) + 34).intern();
    }

    @Override
    public final Class getTargetClass() {
        int next = counter + 43;
        int state = next % 128;
        counterNext = state;
        if (next % 2 == 0) {
            Class<DTBAdRequest> cls = DTBAdRequest.class;
            throw null;
        }
        // Referring to DTBAdRequest.class needs the ad library's class at runtime, or the class
        // load fails.
        Class<DTBAdRequest> cls = DTBAdRequest.class;
        state += 53;
        counter = state % 128;
        if (state % 2 != 0) {
            int trap = 96 / 0;
        }
        return cls;
    }
}
