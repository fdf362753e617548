/*
 * A BaseAdapter that ties the MobileAds class to a HostTask. getTargetClass names the class, and
 * createTask builds a HostTask labelled by getLabel. getLabel and getSummary both return strings
 * built by decodeString, which reverses a 16-round TEA-style cipher over pairs of chars using the
 * four static key chars. It holds DecodeState.LockedCounterState's lock because that state's
 * shared counter is its loop index. The static flowCounter and flowSeed are stepped mod 128 on
 * each call, and their parity chooses between alternative length expressions.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.text.TextUtils;

import com.yandex.mobile.ads.common.MobileAds;

public final class TextTaskProvider extends BaseAdapter {
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * key0 and key1 mix into the first char of each pair, key2 and key3 into the second.
     */
    private static char key1 = 21903;
    private static char key2 = 3663;
    private static char key0 = 42611;
    private static char key3 = 7660;

    // Decodes a string two chars at a time with a TEA-style cipher and keeps the first i chars.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.LockedCounterState.lock) {
            // The input length must be even because each step reads counter and counter + 1; a
            // null str fails here.
            char[] cArr = new char[charArray.length];
            DecodeState.LockedCounterState.counter = 0;
            char[] cArr2 = new char[2];
            while (DecodeState.LockedCounterState.counter < charArray.length) {
                cArr2[0] = charArray[DecodeState.LockedCounterState.counter];
                cArr2[1] = charArray[DecodeState.LockedCounterState.counter + 1];
                // 58224 is 16 × 40503 mod 65536 (648048 − 9 × 65536), so the 16 subtractions below
                // walk the round sums backwards and end at 0 in the low 16 bits.
                int i4 = 58224;
                for (int i5 = 0; i5 < 16; i5++) {
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + i4) ^ ((cArr2[0] << 4) + key2)) ^ ((cArr2[0] >>> 5) + key3)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + i4) ^ ((cArr2[1] << 4) + key0)) ^ ((cArr2[1] >>> 5) + key1)));
                    i4 -= 40503;
                }
                cArr[DecodeState.LockedCounterState.counter] = cArr2[0];
                cArr[DecodeState.LockedCounterState.counter + 1] = cArr2[1];
                DecodeState.LockedCounterState.counter += 2;
            }
            return new String(cArr, 0, i);
        }
    }

    @Override
    public final String getLabel() {
        int i = flowCounter + 53;
        flowSeed = i % 128;
        // The parity of flowCounter + 53 chooses which length expression is passed to
        // decodeString.
        String intern = decodeString("", i % 2 == 0 ? 126 - Color.argb(0, 1, 0, 0) : 6 - Color.argb(0, 0, 0, 0)).intern();
        int i3 = flowCounter + 59;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final AdResponse createTask() {
        // Each call creates a new HostTask carrying the current label.
        HostTask hostTask = new HostTask(getLabel());
        flowSeed = (flowCounter + 37) % 128;
        return hostTask;
    }

    @Override
    public final String getSummary() {
        int i = flowCounter + 79;
        flowSeed = i % 128;
        // The parity of flowCounter + 79 chooses between two length expressions built from
        // TextUtils.indexOf.
        String intern = (i % 2 == 0 ? decodeString("", 33 / TextUtils.indexOf("", "", 1)) : decodeString("", TextUtils.indexOf("", "", 0) + 38)).intern();
        int i3 = flowSeed + 57;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int i = flowCounter + 65;
        flowSeed = i % 128;
        Class<MobileAds> cls;
        // Both branches assign MobileAds.class.
        if (i % 2 == 0) {
            cls = MobileAds.class;
            int i4 = 62 / 0;
        } else {
            cls = MobileAds.class;
        }
        return cls;
    }
}
