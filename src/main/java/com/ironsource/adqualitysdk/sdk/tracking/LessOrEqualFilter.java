/*
 * A CompositeFilter whose checkIndex accepts arguments of zero or less and whose getLabel returns
 * a decoded label. decode takes the input chars two at a time. It runs each pair through 16 rounds
 * that mix the two halves with shifts by 4 and 5, a running sum and the four static key chars. It
 * then truncates the result to the requested length. The block position is a shared counter in
 * DecodeState.LockedCounterState, guarded by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;

public final class LessOrEqualFilter extends CompositeFilter
{
    /**
     * key0 through key3 are the four 16-bit values mixed into every round of decode.
     */
    private static char key0 = '\u9641';

    private static int counter = 1;

    private static int state = 0;

    private static char key1 = '\u4443';

    private static char key2 = '\uf042';

    private static char key3 = '\u26a3';

    public LessOrEqualFilter(Expression left, Expression right) {
        super(left, right);
    }

    // Decodes an obfuscated string constant, two chars per block.
    private static String decode(String text, int length) {
        char[] chars;
        if (text != null) {
            chars = text.toCharArray();
        } else {
            chars = null;
        }
        synchronized (DecodeState.LockedCounterState.lock) {
            // text must be non-null and of even length, since each pass reads chars[counter + 1].
            char[] result = new char[chars.length];
            DecodeState.LockedCounterState.counter = 0;
            char[] block = new char[2];
            while (DecodeState.LockedCounterState.counter < chars.length) {
                block[0] = chars[DecodeState.LockedCounterState.counter];
                block[1] = chars[DecodeState.LockedCounterState.counter + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each (char) cast wraps a half to 16 bits, so overflow is discarded modulo
                    // 65536; for example 70000 becomes 4464.
                    char right = (char) (block[1] - ((sum + block[0]) ^ (((char) (block[0] << 4)) + key2) ^ (((char) (block[0] >>> 5)) + key3)));
                    block[1] = right;
                    int mixed = (right + sum) ^ ((right << 4) + key0);
                    block[0] = (char) (block[0] - (((right >>> 5) + key1) ^ mixed));
                    // sum starts at 58224 and drops by 40503 each round, taking a different value
                    // in each of the 16 rounds.
                    sum -= 40503;
                }
                result[DecodeState.LockedCounterState.counter] = block[0];
                result[DecodeState.LockedCounterState.counter + 1] = block[1];
                DecodeState.LockedCounterState.counter += 2;
            }
            // Only the first length chars are returned, dropping any padding the pairing added;
            // length must not exceed the input length or this constructor throws.
            return new String(result, 0, length);
        }
    }

    @Override
    final boolean checkIndex(int i) {
        int next = state + 53;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        } else if (i <= 0) {
            return true;
        } else {
            int later = state + 69;
            counter = later % 128;
            if (later % 2 == 0) {
                throw null;
            }
            return false;
        }
    }

    @Override
    public final String getLabel() {
        int next = state + 87;
        counter = next % 128;
        // Interned, so each distinct decoded value is shared as one String instance.
        return decode("", next % 2 == 0 ? TextUtils.indexOf("", "", 0) + 5 : 2 - TextUtils.indexOf("", "", 0)).intern();
    }
}
