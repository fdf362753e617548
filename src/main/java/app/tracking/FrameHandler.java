/*
 * Runs the dispatch task on each Choreographer frame through TaskExecutor.run. Any throwable is
 * passed to Logger.error along with two strings built by unscramble, instead of being rethrown.
 * unscramble rebuilds text two characters at a time from a character table and a divisor. It runs
 * under SharedState.LOCK because its loop state lives in shared static fields.
 */
package app.tracking;

import android.view.Choreographer;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class FrameHandler implements Choreographer.FrameCallback {

    /**
     * Lookup table read by unscramble, indexed as row times seedChar plus column.
     */
    private static char[] alphabet = {};
    /**
     * Frame counter pair, each kept in 0..127 by the modulo 128 steps in doFrame.
     */
    private static int frameCounter = 0;
    private static int frameSeed = 1;
    private static char seedChar = 5;

    // Decodes an obfuscated string with a pairwise substitution over the alphabet table.
    private static String unscramble(int length, String text, byte shift) {
        char[] chars = text != null ? text.toCharArray() : (char[]) (Object) text;
        // All loop variables are SharedState statics, so the lock keeps concurrent calls from
        // overwriting each other's counters.
        synchronized (SharedState.LOCK) {
            char[] table = alphabet;
            char seed = seedChar;
            char[] out = new char[length];
            // For an odd length the last character is shifted on its own and the pair loop covers
            // the even prefix; length 5 fills out[4] first, then the pairs 0-1 and 2-3.
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                SharedState.counterA = 0;
                while (SharedState.counterA < length) {
                    SharedState.charB = chars[SharedState.counterA];
                    SharedState.charC = chars[SharedState.counterA + 1];
                    // A pair of equal characters is just shifted down by shift, one character at a
                    // time.
                    if (SharedState.charB == SharedState.charC) {
                        out[SharedState.counterA] = (char) (SharedState.charB - shift);
                        out[SharedState.counterA + 1] = (char) (SharedState.charC - shift);
                    } else {
                        // Otherwise each character is split by seed into a row, the quotient, and
                        // a column, the remainder, on a grid seed columns wide.
                        SharedState.counterD = SharedState.charB / seed;
                        SharedState.counterF = SharedState.charB % seed;
                        SharedState.counterE = SharedState.charC / seed;
                        SharedState.counterG = SharedState.charC % seed;
                        // Same column: both rows step back by one and wrap around, so with seed 5
                        // row 0 becomes row 4.
                        if (SharedState.counterF == SharedState.counterG) {
                            SharedState.counterD = ((SharedState.counterD + seed) - 1) % seed;
                            SharedState.counterE = ((SharedState.counterE + seed) - 1) % seed;
                            int idx1 = (SharedState.counterD * seed) + SharedState.counterF;
                            int idx2 = (SharedState.counterE * seed) + SharedState.counterG;
                            out[SharedState.counterA] = table[idx1];
                            out[SharedState.counterA + 1] = table[idx2];
                        } else if (SharedState.counterD == SharedState.counterE) {
                            SharedState.counterF = ((SharedState.counterF + seed) - 1) % seed;
                            SharedState.counterG = ((SharedState.counterG + seed) - 1) % seed;
                            int idx1 = (SharedState.counterD * seed) + SharedState.counterF;
                            int idx2 = (SharedState.counterE * seed) + SharedState.counterG;
                            out[SharedState.counterA] = table[idx1];
                            out[SharedState.counterA + 1] = table[idx2];
                        } else {
                            int idx1 = (SharedState.counterD * seed) + SharedState.counterG;
                            int idx2 = (SharedState.counterE * seed) + SharedState.counterF;
                            out[SharedState.counterA] = table[idx1];
                            out[SharedState.counterA + 1] = table[idx2];
                        }
                    }
                    SharedState.counterA += 2;
                }
            }
            return new String(out);
        }
    }

    /**
     * The dispatch task to run on each frame; DispatchTask passes itself in.
     */
    private f2_2 task;

    FrameHandler(f2_2 task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTime) {
        // frameSeed starts at 1, so the first frame sets frameCounter to 76.
        frameCounter = (frameSeed + 75) % 128;
        try {
            // A throwable from the task is logged and swallowed, and the early return skips the
            // counter update below.
            TaskExecutor.run(this.task);
        } catch (Throwable t) {
            // The lengths and shifts for the two log strings come from platform calls applied to
            // fixed bases of 12 and 48, 14 and 15.
            int publicLen = 12 - ExpandableListView.getPackedPositionType(0L);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int protectedArg = 48 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Logger.error(unscramble(publicLen, "", (byte) protectedArg).intern(),
                    unscramble((android.os.Process.getThreadPriority(0) + 20 >> 6) + 14, "",
                            (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 15)).intern(), t, false);
            return;
        }
        // Parity survives the modulo because 128 is even: frameSeed stays odd, so frameCounter is
        // even and next is odd; from 76, next is 119 and frameSeed becomes 119.
        int next = frameCounter + 43;
        frameSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
