/*
 * Wraps a View.OnTouchListener. On each touch it first notifies a TouchCallback, logging and
 * swallowing anything the callback throws, then forwards the event to the listener held by
 * ObjectHolder and returns that listener's answer. When no listener is held, it returns false. The
 * log texts come from the same 16-round block decoder shape as ChildWrapper, sharing CipherState
 * and its lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

public final class TouchHandler extends ObjectHolder implements View.OnTouchListener {

    /**
     * The boolean this returns is ignored by onTouch; only the wrapped listener decides whether
     * the event is consumed.
     */
    public interface TouchCallback {
        boolean handleTouch(com.ironsource.adqualitysdk.sdk.tracking.TouchHandler touchHandler, View view, MotionEvent motionEvent);
    }

    // Counters driving the opaque branches
    private static int n;
    private static int magnitude = 1;
    private static int[] cipherKey = {};

    private com.ironsource.adqualitysdk.sdk.tracking.TouchHandler.TouchCallback callback;

    /**
     * The listener is stored through the superclass and read back with getValue. If it is null,
     * onTouch returns false after the callback runs.
     */
    public TouchHandler(View.OnTouchListener listener, com.ironsource.adqualitysdk.sdk.tracking.TouchHandler.TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int step = magnitude + 115;
        n = step % 128;
        int parity = step % 2;
        // Only the callback sits inside the try, so a failing callback still lets the wrapped
        // listener run.
        try {
            if (parity != 0) {
                callback.handleTouch(this, v, event);
                throw null;
            }
            callback.handleTouch(this, v, event);
        } catch (Throwable t) {
            ErrorLogger.logError(
                decode(
                    new int[]{
                    },
                    TextUtils.lastIndexOf("", '0') + 25)
                    .intern(),
                decode(
                    new int[]{
                    },
                    28 - View.MeasureSpec.getMode(0))
                    .intern(),
                t,
                false);
        }

        // The wrapped listener's result is returned as is, so it alone decides whether the view
        // consumes the event.
        if (getValue() != null) {
            boolean handled = ((View.OnTouchListener) getValue()).onTouch(v, event);
            int next = n + 17;
            magnitude = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return handled;
        }

        magnitude = (n + 29) % 128;
        return false;
    }

    // Decodes a string with a 16-round Feistel cipher over the key schedule
    private static String decode(int[] encoded, int length) {
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Output holds two chars per input int, and the length argument trims it to the real
            // text.
            char[] output = new char[encoded.length << 1];
            int[] keys = cipherKey.clone();
            CipherState.position = 0;
            while (true) {
                int position = CipherState.position;
                if (position >= encoded.length) {
                    return new String(output, 0, length);
                }
                // Each pair of ints is split into four 16-bit chars and rebuilt as two 32-bit
                // halves, so the input length must be even.
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                block[2] = (char) (encoded[position + 1] >> 16);
                block[3] = (char) encoded[position + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= keys[round]) ^ CipherState.right;

                    // Swap
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }

                // Swap
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;

                // Schedule entries 16 and 17 are applied once per block, after the sixteen rounds
                // and the undoing swap.
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                int left = CipherState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = CipherState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                CipherState.reverseKeys(keys);
                int outPosition = CipherState.position;
                output[outPosition << 1] = block[0];
                output[(outPosition << 1) + 1] = block[1];
                output[(outPosition << 1) + 2] = block[2];
                output[(outPosition << 1) + 3] = block[3];
                // The position steps by two ints, matching the four chars just written at twice
                // the position.
                CipherState.position = outPosition + 2;
            }
        }
    }
}
