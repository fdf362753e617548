/*
 * A CompositeFilter whose checkIndex is true only for negative arguments and whose getLabel
 * returns a decoded label. decode rebuilds text one char at a time: each char is the previous one
 * plus a key-xored table entry, with the table read backwards. Its loop state is kept in
 * DecodeState.ReverseDecodeState, shared with BridgeHost$ActivityHandler.decode, and both hold the
 * same lock while decoding.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class LessThanFilter extends CompositeFilter
{
    private static byte[] keyBytes = {0};

    private static int counter = 1;

    private static int state = 0;

    private static int indexOffset = 926448935;

    private static int lengthOffset = 85;

    private static int charOffset = -1002558621;

    /**
     * Read only when keyBytes is null.
     */
    private static short[] keyShorts;

    public LessThanFilter(Expression left, Expression right) {
        super(left, right);
    }

    // Decodes an obfuscated string constant.
    private static String decode(short shift, int firstChar, int lengthSeed, int index, byte key) {
        String str;
        synchronized (DecodeState.ReverseDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int length = lengthOffset + lengthSeed;
            int adjust = 0;
            // A seed of -86 gives 85 - 86 = -1, the sentinel that makes the length come from the
            // table instead.
            if (length == -1) {
                adjust = 1;
            }
            if (adjust != 0) {
                if (keyBytes != null) {
                    length = (byte) (keyBytes[index + indexOffset] + lengthOffset);
                } else {
                    length = (short) (keyShorts[index + indexOffset] + lengthOffset);
                }
            }
            if (length > 0) {
                // For example, length 4, index + indexOffset = 10 and adjust 0 start the cursor at
                // 12 and read entries 12, 11 and 10 for the three chars after the first.
                DecodeState.ReverseDecodeState.cursor = (length + index) - 2 + indexOffset + adjust;
                DecodeState.ReverseDecodeState.key = key;
                DecodeState.ReverseDecodeState.current = (char) (firstChar + charOffset);
                sb.append(DecodeState.ReverseDecodeState.current);
                DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                for (DecodeState.ReverseDecodeState.step = 1; DecodeState.ReverseDecodeState.step < length; DecodeState.ReverseDecodeState.step++) {
                    if (keyBytes != null) {
                        byte value = keyBytes[DecodeState.ReverseDecodeState.cursor--];
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((byte) (value + shift) ^ DecodeState.ReverseDecodeState.key));
                    } else {
                        short value = keyShorts[DecodeState.ReverseDecodeState.cursor--];
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((short) (value + shift) ^ DecodeState.ReverseDecodeState.key));
                    }
                    sb.append(DecodeState.ReverseDecodeState.current);
                    DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    @Override
    final boolean checkIndex(int i) {
        counter = (state + 13) % 128;
        // Zero and positive values return false; only negative values return true.
        if (i >= 0) {
            counter = (state + 39) % 128;
            return false;
        }
        state = (counter + 27) % 128;
        counter = (state + 11) % 128;
        return true;
    }

    @Override
    public final String getLabel() {
        state = (counter + 13) % 128;
        // Interned, so every call returns the same String instance.
        String intern = decode((short) (-118 - View.combineMeasuredStates(0, 0)), (ViewConfiguration.getEdgeSlop() >> 16) + 1002558681, -84 - (ViewConfiguration.getTapTimeout() >> 16), (KeyEvent.getMaxKeyCode() >> 16) - 926448935, (byte) (-13 - Color.alpha(0))).intern();
        counter = (state + 33) % 128;
        return intern;
    }
}
