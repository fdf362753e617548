/*
 * Equality operator for the expression tree. ComparisonExpression receives the two operand
 * expressions, and the three overrides here decide equality for object operands, string operands
 * and an int comparison result. The operator's label is built by an XOR decoder that keeps its
 * loop state in XorDecodeState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;

public final class CharDecoder extends ComparisonExpression {

    public CharDecoder(Expression left, Expression right) {
        super(left, right);
    }

    @Override
    final boolean compareObjects(Object left, Object right) {
        int current = CharDecoder.n;
        int step = current + 53;
        magnitude = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (left == right) {
            current += 57;
            magnitude = current % 128;
            if (current % 2 == 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Compares string content, so a null left operand throws NullPointerException and a null right
     * operand only gives false.
     */
    @Override
    final boolean compareStrings(String left, String right) {
        magnitude = (n + 113) % 128;
        boolean equals = left.equals(right);
        magnitude = (n + 73) % 128;
        return equals;
    }

    @Override
    final boolean compareResult(int comparisonResult) {
        int current = CharDecoder.n;
        int step = current + 57;
        magnitude = step % 128;
        if (step % 2 == 0) {
            int divideByZero = 68 / 0;
            if (comparisonResult == 0) {
                return true;
            }
        } else if (comparisonResult == 0) {
            return true;
        }
        current += 49;
        magnitude = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return false;
    }

    // Counters driving the opaque branches
    private static int n;
    private static int magnitude = 1;
    /**
     * This long is mixed into every decoded char, and only its low 16 bits survive the final char
     * cast.
     */
    private static long xorKey = 6842658195598748118L;

    // Decodes a string by XOR-ing each character with its position-derived key
    private static String decode(String text, int key) {
        char[] chars = text != null ? text.toCharArray() : null;
        // Key and index live in shared static fields, so the whole decode holds the lock;
        // concurrent callers would otherwise overwrite each other's position.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] decoded = new char[chars.length];
            XorDecodeState.index = 0;
            while (true) {
                int index = XorDecodeState.index;
                if (index >= chars.length) {
                    return new String(decoded);
                }
                // Multiplication binds tighter than XOR, so each char is input ^ (key * index) ^
                // xorKey, cut to 16 bits. At index 0 the key term is 0 and only xorKey applies.
                decoded[index] = (char) (int) (chars[index] ^ XorDecodeState.key * index ^ xorKey);
                XorDecodeState.index++;
            }
        }
    }

    @Override
    public final String getLabel() {
        // Parity of the counter step chooses which key expression reaches decode, and both read
        // the scroll-bar fade duration; the decoded text is interned.
        int step = magnitude + 47;
        n = step % 128;
        return decode("",
                step % 2 != 0 ? 8132 - (ViewConfiguration.getScrollBarFadeDuration() + 59)
                : 14591 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
    }
}
