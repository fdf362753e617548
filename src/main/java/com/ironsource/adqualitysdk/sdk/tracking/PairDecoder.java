/*
 * An inequality expression over two operands. compareObjects tests whether the references differ,
 * compareStrings tests whether the contents differ using equals, and compareResult is true for any
 * nonzero int. label returns a string produced by the private decode, which runs 16 rounds of
 * mixing with the four key characters over each pair of input characters.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;

/**
 * <p>Comparison expression that is true when its two operands differ</p>
 */
public final class PairDecoder extends ComparisonExpression {
    private static char keyA = '\u4620';
    private static char keyB = '\u1a71';
    private static char keyC = '\u3590';
    private static char keyD = '\u6607';
    private static int branchState;
    private static int branchSeed = 1;

    public PairDecoder(Expression expression, Expression expression2) {
        super(expression, expression2);
    }

    /**
     * Works through the input two characters at a time. sum starts at 58224 and drops by 40503 as
     * an int each round. length then trims the output, so it must not exceed the input length. The
     * input must have an even length, and a null str fails when chars.length is read.
     */
    private static String decode(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (Codec.LockedCounterState.lock) {
            char[] result = new char[chars.length];
            Codec.LockedCounterState.counter = 0;
            char[] pair = new char[2];
            while (true) {
                int index = Codec.LockedCounterState.counter;
                if (index >= chars.length) {
                    return new String(result, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Each round first updates the right half from the left half, then updates the
                    // left half from the new right, and both results are cut down to char.
                    char newRight = (char) (right - (((left + sum) ^ ((left << 4) + keyC)) ^ ((left >>> 5) + keyD)));
                    pair[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + keyA);
                    pair[0] = (char) (left - (((newRight >>> 5) + keyB) ^ mixed));
                    sum -= 40503;
                }
                int start = Codec.LockedCounterState.counter;
                result[start] = pair[0];
                result[start + 1] = pair[1];
                Codec.LockedCounterState.counter = start + 2;
            }
        }
    }

    @Override
    public final String label() {
        branchState = (branchSeed + 107) % 128;
        String intern = decode("", 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        int next = branchState + 1;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override
    final boolean compareObjects(Object obj, Object obj2) {
        int state = (branchSeed + 51) % 128;
        branchState = state;
        // Compares references, so two equal but distinct objects count as different.
        if (obj != obj2) {
            state += 77;
            branchSeed = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    final boolean compareStrings(String str, String str2) {
        // str must not be null. A null str2 counts as different, because equals(null) is false.
        if (!str.equals(str2)) {
            branchState = ((branchSeed = (branchState + 61) % 128) + 7) % 128;
            return true;
        }
        return false;
    }

    @Override
    final boolean compareResult(int i) {
        int state = branchState;
        int next = state + 71;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Any nonzero result, positive or negative, means the operands differ.
        if (i != 0) {
            state += 123;
            branchSeed = state % 128;
            if (state % 2 == 0) {
                int unused = 13 / 0;
            }
            return true;
        }
        return false;
    }
}
