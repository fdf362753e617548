/*
 * Supplies an AdInstance2 subclass with its identity: two names produced by the local decoder, an
 * info object built from the SDK name, and IronSourceAdQuality as the SDK class. getInfo calls
 * getSdkName each time, so every call decodes the name again and builds a new ClockProvider. The
 * decoder keeps its loop counter in LockedCounterState, which other classes use too, so each
 * decode holds that class's lock for its whole run.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityInfoProvider extends AdInstance2 {

    @Override
    public final String getSdkName() {
        // The length argument is a platform call plus a constant, and intern returns the pooled
        // copy, so repeated calls yield the same String instance.
        return decodeString("", TextUtils.getOffsetBefore("", 0) + 15).intern();
    }

    @Override
    public final AdResponse getInfo() {
        return new ClockProvider(getSdkName());
    }

    @Override
    public final String getKeyName() {
        return decodeString("", MotionEvent.axisFromString("") + 52).intern();
    }

    @Override
    public final Class getSdkClass() {
        return IronSourceAdQuality.class;
    }
    /**
     * These are the four keys read by decodeString: each round updates the second char with
     * secondToCoreReviewTime and shiftKey, then the first char with assistantDisplayHintsId and
     * paymentActivityActivityType.
     */
    private static char assistantDisplayHintsId = 34041;
    private static char paymentActivityActivityType = 64454;
    private static char secondToCoreReviewTime = 60031;
    private static char shiftKey = 23079;

    // Decodes an encoded string two chars at a time; length is the length of the result
    private static String decodeString(String source, int length) {
        char[] chars = source != null ? source.toCharArray() : null;
        // The counter is a static shared with other decoders, so the whole loop runs under the
        // shared lock; without it, two threads decoding at once would overwrite each other's
        // position.
        synchronized (LockedCounterState.lock) {
            char[] decoded = new char[chars.length];
            LockedCounterState.counter = 0;
            char[] block = new char[2];
            while (LockedCounterState.counter < chars.length) {
                block[0] = chars[LockedCounterState.counter];
                // Input is read in pairs, so source must have an even length. Sixteen rounds undo
                // one pair, with delta starting at 58224 and dropping by 40503 each round in int
                // arithmetic.
                block[1] = chars[LockedCounterState.counter + 1];
                int delta = 58224;
                for (int i = 0; i < 16; i++) {
                    block[1] = (char) (block[1] - ((block[0] + delta ^ (block[0] << 4) + secondToCoreReviewTime) ^ ((block[0] >>> 5) + shiftKey)));
                    block[0] = (char) (block[0] - ((((block[1] << 4) + assistantDisplayHintsId) ^ (block[1] + delta)) ^ ((block[1] >>> 5) + paymentActivityActivityType)));
                    delta -= 40503;
                }
                decoded[LockedCounterState.counter] = block[0];
                decoded[LockedCounterState.counter + 1] = block[1];
                LockedCounterState.counter += 2;
            }
            // Only the first length chars are kept, which drops any padding char in the final
            // pair.
            return new String(decoded, 0, length);
        }
    }
}
