/*
 * Supplies the name, label, response and SDK class for an ad instance whose SDK class is the
 * Tapjoy class. The name and label are produced on each call by a keystream helper, seeded by a
 * char and a shift that are derived from platform constants. createResponse wraps the name in a
 * StringHolder. The static counters cycle modulo 128 on calls.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.Tapjoy;

public final class TapjoyProvider extends AdInstance2 {
    private static int counter = 0;
    private static int counterAlt = 1;
    /**
     * seed, offset and key are XORed into every output character; offset and key keep their
     * default value of zero, and only the low 16 bits of the result survive the char cast.
     */
    private static long seed = 4338390664633144521L;
    private static int offset;
    private static char key;

    // Decodes a string by mixing two key arrays into a running keystream
    private static String decrypt(char c, String cipher, String cipher2, String input, int sr) {
        // All four strings must be non-null, because a null array later reaches clone or length
        // and throws a NullPointerException.
        char[] inputChars = input != null ? input.toCharArray() : null;
        char[] cipher2Chars = cipher2 != null ? cipher2.toCharArray() : null;
        char[] cipherChars = cipher != null ? cipher.toCharArray() : null;

        synchronized (DecodeState.MixState.lock) {
            char[] mixKey = cipher2Chars.clone();
            char[] mixState = cipherChars.clone();
            // c alters only the first key slot and sr shifts only the third state slot; both
            // arrays are indexed modulo 4, so each needs at least four characters. The output is
            // as long as input.
            mixKey[0] = (char) (c ^ mixKey[0]);
            mixState[2] = (char) (mixState[2] + sr);
            int length = inputChars.length;
            char[] text = new char[length];

            for (DecodeState.MixState.index = 0; DecodeState.MixState.index < length; DecodeState.MixState.index++) {
                int position = DecodeState.MixState.index;
                int next = (position + 2) % 4;
                int last = (position + 3) % 4;
                char carry = mixState[next];
                // For step i, marker = (mixKey[i%4]*32718 + mixState[(i+2)%4]) % 65535; slot
                // (i+3)%4 then receives the carry quotient and the marker, and the marker is XORed
                // into input[i].
                DecodeState.MixState.marker = (char) ((mixKey[position % 4] * 32718 + carry) % 65535);
                mixState[last] = (char) ((mixKey[last] * 32718 + carry) / 65535);
                mixKey[last] = DecodeState.MixState.marker;
                text[position] = (char) (DecodeState.MixState.marker ^ inputChars[position] ^ seed ^ offset ^ key);
            }

            return new String(text);
        }
    }

    @Override
    public final String getName() {
        int next = counter + 73;
        counterAlt = next % 128;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // sign is the signum of the global action-key timeout; on the odd branch c becomes 52850 +
        // sign.
        int sign = timeout < 0L ? -1 : (timeout == 0L ? 0 : 1);
        char c = next % 2 == 0 ? (char) (52850 % sign) : (char) (sign + 52850);

        // getPackedPositionChild(0L) returns -1 for a group-type packed value, so the odd branch
        // yields sr = -1 + 1 = 0.
        int sr = next % 2 == 0 ? 1 % ExpandableListView.getPackedPositionChild(0L) : ExpandableListView.getPackedPositionChild(0L) + 1;
        String text = decrypt(c, "", "", "", sr);

        return text.intern();
    }

    @Override
    public final AdResponse createResponse() {
        // The name is recomputed by the decoding helper on every call rather than cached.
        StringHolder holder = new StringHolder(getName());
        counter = (counterAlt + 23) % 128;
        if (counter % 2 != 0) {
            int i = 91 / 0;
        }
        return holder;
    }

    @Override
    public final String getLabel() {
        counter = (counterAlt + 25) % 128;
        char c;
        int i;
        if (counter % 2 != 0) {
            c = (char) (48310 >>> (ViewConfiguration.getPressedStateDuration() >>> 78));
            i = 1612455306 << Color.argb(0, 1, 1, 0);
        } else {
            // getPressedStateDuration() >> 16 is 0 for durations under 65536 ms, and
            // Color.argb(0,0,0,0) is 0, so this branch gives c = 48310 and i = 1612455306.
            c = (char) (48310 - (ViewConfiguration.getPressedStateDuration() >> 16));
            i = 1612455306 - Color.argb(0, 0, 0, 0);
        }
        String value = decrypt(c, "", "", "", i);
        return value.intern();
    }

    @Override
    public final Class getSdkClass() {
        int current = counter;
        counterAlt = (current + 79) % 128;
        Class res = Tapjoy.class;
        // Both writes start from the same counter value, so only the second one is kept.
        counterAlt = (current + 121) % 128;
        return res;
    }
}
