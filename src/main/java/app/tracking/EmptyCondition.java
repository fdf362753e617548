/*
 * A condition node whose evaluation always yields a finished TypedValue2 holding null. Its
 * toString text comes from decodeBlock, a 16-round Feistel block decoder driven by the static
 * keyWords table. Both methods also update the static state counters modulo 128.
 */
package app.tracking;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.tracking.V_2;

public final class EmptyCondition extends AppenderBase {
    private static int stateSeed = 1;
    private static int stateCounter = 0;
    /**
     * decodeBlock reads entries 0 through 17: sixteen round keys and two final whitening words. It
     * therefore needs at least 18 entries.
     */
    private static int[] keyWords = new int[0];

    @Override
    public final TypedValue2 evaluate(Callback2 callback, V_2 bridge) {
        TypedValue2 result = new TypedValue2(null);
        // The result is marked finished before it is returned.
        result.markFinished();
        int state = stateSeed + 91;
        stateCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final String toString() {
        int state = stateSeed + 61;
        stateCounter = state % 128;
        String decoded;
        if (state % 2 != 0) {
            decoded = decodeBlock(new int[]{}, 41 % View.MeasureSpec.getMode(0));
        } else {
            // View.MeasureSpec.getMode(0) is 0, so this asks for 9 characters.
            decoded = decodeBlock(new int[]{}, 9 - View.MeasureSpec.getMode(0));
        }
        return decoded.intern();
    }

    // Decrypts 64-bit blocks with a 16-round Feistel cipher keyed by keyWords.
    private static String decodeBlock(int[] data, int length) {
        // index, left and right are static fields of BlockCipher, so the whole decode holds
        // BlockCipher.lock.
        synchronized (BlockCipher.lock) {
            char[] buffer = new char[4];
            char[] result = new char[data.length << 1];
            // The keys are cloned so the in-place reversals never alter keyWords. They are
            // reversed before the rounds and back afterwards, so each block runs its rounds with
            // the keys in reverse order.
            int[] localKeys = keyWords.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                int idx = BlockCipher.index;
                // Each block is two ints split into four 16-bit chars, high half first. The halves
                // are then rejoined into the 32-bit left and right words.
                buffer[0] = (char) (data[idx] >> 16);
                buffer[1] = (char) data[idx];
                buffer[2] = (char) (data[idx + 1] >> 16);
                buffer[3] = (char) data[idx + 1];
                char b2Low = buffer[0];
                char b2High = buffer[1];
                BlockCipher.left = (b2Low << 16) + b2High;
                char b3Low = buffer[2];
                char b3High = buffer[3];
                BlockCipher.right = (b3Low << 16) + b3High;
                BlockCipher.reverseArray(localKeys);
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left = BlockCipher.left ^ localKeys[i];
                    BlockCipher.right = BlockCipher.feistelRound(BlockCipher.left) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // The last round's swap is undone, then keys 16 and 17 are XORed into right and
                // left.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = BlockCipher.right ^ localKeys[16];
                BlockCipher.left = BlockCipher.left ^ localKeys[17];
                buffer[0] = (char) (BlockCipher.left >>> 16);
                buffer[1] = (char) BlockCipher.left;
                buffer[2] = (char) (BlockCipher.right >>> 16);
                buffer[3] = (char) BlockCipher.right;
                BlockCipher.reverseArray(localKeys);
                int count = BlockCipher.index;
                result[(count << 1) + 0] = buffer[0];
                result[(count << 1) + 1] = buffer[1];
                result[(count << 1) + 2] = buffer[2];
                result[(count << 1) + 3] = buffer[3];
                // The index advances by two ints per block, so data should hold an even number of
                // ints. Output has 2*data.length chars, and only the first length are returned.
                BlockCipher.index = count + 2;
            }
            return new String(result, 0, length);
        }
    }
}
