/*
 * Divides the numeric results of two child expressions through the combine hook of
 * DecodeState.CombiningAdapter, and picks the result type from the operand types. Its label is
 * decoded from a character buffer under the lock in DecodeState.PaddedDecodeState.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;

public final class DivideExpression extends DecodeState.CombiningAdapter {
    private static int lastState;
    private static long key = -5454280642948135403L;
    private static int currentState = 1;

    public DivideExpression(Expression first, Expression second) {
        super(first, second);
    }

    // Decodes an obfuscated string; the first four characters only seed the XOR mask.
    private static String decodeString(String encoded, int size) {
        // PaddedDecodeState.permuteChars builds the working array. The product of cursorB and key
        // is a long, and the cast to char keeps only its low 16 bits. The output omits the first
        // four chars, so the array needs at least four.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeState.PaddedDecodeState.lock) {
            char[] chars = DecodeState.PaddedDecodeState.permuteChars(key, input, size);
            DecodeState.PaddedDecodeState.cursorA = 4;
            while (DecodeState.PaddedDecodeState.cursorA < chars.length) {
                DecodeState.PaddedDecodeState.cursorB = DecodeState.PaddedDecodeState.cursorA - 4;
                int position = DecodeState.PaddedDecodeState.cursorA;
                chars[position] = (char) (int) (chars[position] ^ chars[position % 4] ^ DecodeState.PaddedDecodeState.cursorB * key);
                DecodeState.PaddedDecodeState.cursorA++;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    @Override
    public final String label() {
        lastState = (currentState + 125) % 128;
        String s = decodeString("", TextUtils.indexOf("", "") + 1).intern();
        currentState = (lastState + 55) % 128;
        return s;
    }

    @Override
    public final Number combine(Number first, Number second) {
        Number result;
        lastState = (currentState + 63) % 128;
        // Any Double operand gives floating division (7 and 2.0 give 3.5), with Infinity or NaN
        // when the divisor is zero. Otherwise any Long gives long division. Every other pair,
        // including Float, takes the int branch, which truncates toward zero: 7.5f and 2 give 7/2
        // = 3, and -7/2 gives -3. Both integer branches throw ArithmeticException when the second
        // value is zero.
        if ((first instanceof Double) || (second instanceof Double)) {
            result = Double.valueOf(first.doubleValue() / second.doubleValue());
            currentState = (lastState + 33) % 128;
            if (currentState % 2 == 0) {
                int i = 67 / 0;
            }
        } else if ((first instanceof Long) || (second instanceof Long)) {
            result = Long.valueOf(first.longValue() / second.longValue());
        } else {
            result = Integer.valueOf(first.intValue() / second.intValue());
            lastState = (currentState + 47) % 128;
        }
        return result;
    }
}
