/*
 * Reads five fields from a config JSON object. Each key is built by decode from a mask, seed, key
 * and data strings and a shift, and a null object leaves the strings null and enabled false.
 * decode steps a four-char state and carry through a multiply, add and modulo mix, then XORs each
 * result with a data char and three static constants. The getters return the fields while updating
 * the static counters keyIndex and keyCounter.
 */
package app.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class ConfigInfo {

    private String id;

    private String label;

    private String type;

    private String value;

    private boolean enabled;

    public ConfigInfo(JSONObject configInfoJson) {
        if (configInfoJson != null) {
            id = configInfoJson.optString(decode((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), "",
                    "", "",
                    32256667 - Color.argb(0, 0, 0, 0)).intern());
            label = configInfoJson.optString(decode((char) (14421 - TextUtils.indexOf("", "")), "", "",
                    "", ImageFormat.getBitsPerPixel(0) + 1).intern());
            float minVolume = AudioTrack.getMinVolume();
            type = configInfoJson.optString(decode((char) (43112 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), "",
                    "", "",
                    ExpandableListView.getPackedPositionChild(0L) + 300923386).intern());
            value = configInfoJson.optString(decode((char) Color.argb(0, 0, 0, 0), "", "",
                    "", Color.alpha(0) + 696526068).intern());
            enabled = configInfoJson.optBoolean(decode((char) Color.alpha(0), "", "",
                    "", Color.red(0)).intern());
        }
    }

    // Decodes a string constant from its seed, key and data parts.
    private static String decode(char mask, String seed, String key, String data, int shift) {
        // The seed feeds the carry array and the key feeds the state array. Both are cloned under
        // the lock, so the mixing steps work on copies.
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (MixDecoderState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            // The mask changes only the first state char and the shift is added only to the third
            // carry char, so identical strings with a different mask or shift decode differently.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            MixDecoderState.index = 0;
            while (true) {
                int index = MixDecoderState.index;
                if (index >= length) {
                    return new String(result);
                }
                // For index i, state[i % 4] * 32718 plus carry[(i + 2) % 4], taken modulo 65535,
                // gives the mixed char. With i = 0, state[0] and carry[2] are read, then carry[3]
                // and state[3] are rewritten.
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carried = carry[next];
                char mixed = (char) ((product + carried) % 65535);
                MixDecoderState.value = mixed;
                carry[last] = (char) ((state[last] * 32718 + carried) / 65535);
                state[last] = mixed;
                int position = MixDecoderState.index;
                // The data char is XORed with mixed and with the low 16 bits of cipherKey,
                // cipherOffset and cipherChar.
                result[position] = (char) (mixed ^ dataChars[position] ^ cipherKey ^ cipherOffset ^ cipherChar);
                MixDecoderState.index = position + 1;
            }
        }
    }

    /**
     * Moves keyCounter to (keyIndex + 63) % 128, then keyIndex to that plus 23, modulo 128.
     */
    public final String getLabel() {
        int next = keyIndex + 63;
        int step = next % 128;
        keyCounter = step;
        if (next % 2 == 0) {
            throw null;
        }
        String result = label;
        step += 23;
        keyIndex = step % 128;
        return result;
    }

    /**
     * Sets keyCounter and keyIndex in turn from sums with 77 and 101, each modulo 128.
     */
    public final String getId() {
        int step = keyCounter = (keyIndex + 77) % 128;
        String result = id;
        int next = step + 101;
        keyIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Has no parity branch and only sets keyIndex to (keyCounter + 27) % 128.
     */
    public final String getValue() {
        int step = keyCounter;
        String result = value;
        keyIndex = (step + 27) % 128;
        return result;
    }

    /**
     * Sets keyCounter to (keyIndex + 63) % 128 before returning type.
     */
    public final String getType() {
        int state = keyIndex;
        String result = type;
        int next = state + 63;
        keyCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Steps keyIndex by 47 and then keyCounter by 51, each modulo 128.
     */
    public final boolean isEnabled() {
        int next = keyCounter + 47;
        int state = next % 128;
        keyIndex = state;
        if (next % 2 != 0) {
            throw null;
        }
        boolean result = enabled;
        state += 51;
        keyCounter = state % 128;
        return result;
    }

    private static long cipherKey;

    private static int cipherOffset;

    /**
     * Takes part in every char that decode produces.
     */
    private static char cipherChar = '\ucc36';

    // Obfuscated control-flow counters.
    private static int keyIndex;

    /**
     * keyCounter starts at 1 and keyIndex at 0.
     */
    private static int keyCounter = 1;

}
