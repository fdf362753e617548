/*
 * Holds three placement settings read once from a JSON object in the constructor: an enabled flag,
 * a visible flag and a URL string passed through KeyMapper.map. Each JSON key name is produced at
 * run time by decodeKey, which shifts characters and then rotates and reverses them under the
 * ParseCounters lock. The getters read the stored fields and also rewrite the shared static
 * sequence and stateSlot counters.
 */
package app.tracking;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class PlacementPlugin {
    private static int sequence = 0;
    private static int stateSlot = 1;
    private static int xorKey = 108;
    private String url;
    private boolean enabled;
    private boolean visible;

    public PlacementPlugin(JSONObject json) {
        // Each argument to decodeKey is a constant adjusted by the result of a platform call, such
        // as a timeout shifted right or a parsed axis or key code, so the key is known only once
        // those calls return.
        this.enabled = json.optBoolean(decodeKey((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10, true, MotionEvent.axisFromString("") + 211, "", 1 - KeyEvent.normalizeMetaState(0)).intern());
        int visibleKeyLength = 8 - android.os.Process.getGidForName("");
        long threadTime = SystemClock.currentThreadTimeMillis();
        this.visible = json.optBoolean(decodeKey(visibleKeyLength, true, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 209, "", 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        // When the key is absent, optString returns an empty string, and that is what
        // KeyMapper.map receives.
        this.url = KeyMapper.map(json.optString(decodeKey(KeyEvent.keyCodeFromString("") + 6, true, android.os.Process.getGidForName("") + 215, "", (ViewConfiguration.getScrollBarSize() >> 8) + 6).intern()));
    }

    // Shifts each character, then optionally rotates and reverses the result.
    private static String decodeKey(int length, boolean reverse, int offset1, String str, int offset2) {
        char[] keyArr = str != null ? str.toCharArray() : null;
        synchronized (ParseCounters.lock) {
            char[] out = new char[length];
            // index, currentChar and rotation are shared static fields of ParseCounters, so the
            // whole decode runs inside its lock; a concurrent caller would otherwise reset the
            // index mid-loop.
            ParseCounters.index = 0;
            while (ParseCounters.index < length) {
                // str must hold at least length characters; a shorter or null str fails here with
                // an exception.
                ParseCounters.currentChar = keyArr[ParseCounters.index];
                // Each character moves by offset1 minus xorKey (108) in char arithmetic, wrapping
                // modulo 65536; an offset1 of 211, for example, gives a net shift of +103.
                out[ParseCounters.index] = (char) (ParseCounters.currentChar + offset1);
                out[ParseCounters.index] = (char) (out[ParseCounters.index] - PlacementPlugin.xorKey);
                ParseCounters.index++;
            }
            // This is a left rotation by offset2: for length 8 and offset2 3, output position 0
            // takes old position 3, and the first three characters move to the end. offset2 must
            // not exceed length, or arraycopy throws.
            if (offset2 > 0) {
                ParseCounters.rotation = offset2;
                char[] temp = new char[length];
                System.arraycopy(out, 0, temp, 0, length);
                System.arraycopy(temp, 0, out, length - ParseCounters.rotation, ParseCounters.rotation);
                System.arraycopy(temp, ParseCounters.rotation, out, 0, length - ParseCounters.rotation);
            }
            // Reversal runs after rotation, and the order matters: swapping the two steps would
            // give a right rotation of the reversed text instead.
            if (reverse) {
                char[] temp = new char[length];
                ParseCounters.index = 0;
                while (ParseCounters.index < length) {
                    temp[ParseCounters.index] = out[(length - ParseCounters.index) - 1];
                    ParseCounters.index++;
                }
                out = temp;
            }
            return new String(out);
        }
    }

    public final String getUrl() {
        // stateSlot becomes sequence plus 61 modulo 128 and later the old sequence plus 117 modulo
        // 128; sequence itself is read here but not written.
        int seq = sequence;
        int next = seq + 61;
        stateSlot = next % 128;
        String str;
        if (next % 2 == 0) {
            str = this.url;
            int unused = 9 / 0;
        } else {
            str = this.url;
        }
        seq += 117;
        stateSlot = seq % 128;
        return str;
    }

    public final boolean getEnabled() {
        // stateSlot becomes sequence plus 5 and sequence becomes that value plus 91, both modulo
        // 128; sequence 0, for example, gives stateSlot 5 and sequence 96.
        int next = stateSlot = (sequence + 5) % 128;
        boolean flag = this.enabled;
        int parity = next + 91;
        sequence = parity % 128;
        if (parity % 2 != 0) {
            throw null;
        }
        return flag;
    }

    public final boolean isVisible() {
        // This follows the same counter pattern with steps 121 and 109: sequence 0 leaves
        // stateSlot at 121 and sequence at (121 + 109) % 128 = 102.
        int next = stateSlot = (sequence + 121) % 128;
        boolean flag = this.visible;
        sequence = (next + 109) % 128;
        return flag;
    }
}
