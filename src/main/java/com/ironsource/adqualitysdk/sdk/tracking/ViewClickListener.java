/*
 * Wraps a View.OnClickListener held in DecodeState.ObjectHolder, so each click reaches a
 * ClickCallback first and then the wrapped listener, if present. Callback failures go to
 * DecodeState.ErrorLogger with a tag and message produced by a multiply-with-carry keystream
 * decoder. The decoder holds the lock in DecodeState.MixState while it runs.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ViewClickListener extends DecodeState.ObjectHolder implements View.OnClickListener {
    private static long lastTime;
    private static int xorKey;
    private static char charKeyE = '\ufe04';
    private static int nextState;
    private static int currentState = 1;
    /**
     * Set once in the constructor, and called on every click before the wrapped listener.
     */
    private ClickCallback _callback;

    public interface ClickCallback {
        void handle(ViewClickListener viewClickListener, View view);
    }

    public ViewClickListener(View.OnClickListener value, ClickCallback callback) {
        super(value);
        this._callback = callback;
    }

    // Decodes an obfuscated string with a multiply-with-carry keystream.
    private static String decryptString(char seed, String carryText, String multiplierText, String data, int increment) {
        char[] input = data != null ? data.toCharArray() : null;
        char[] multiplierSeed = multiplierText != null ? multiplierText.toCharArray() : null;
        char[] carrySeed = carryText != null ? carryText.toCharArray() : null;
        synchronized (DecodeState.MixState.lock) {
            // Copies are modified, so the seed arrays are left unchanged. Both seed texts need at
            // least four chars, because four slots are read from each.
            char[] multipliers = multiplierSeed.clone();
            char[] carries = carrySeed.clone();
            multipliers[0] = (char) (seed ^ multipliers[0]);
            // The seed changes only the first multiplier, and increment changes only the third
            // carry.
            carries[2] += (char) increment;
            int length = input.length;
            char[] output = new char[length];
            DecodeState.MixState.counter = 0;
            while (DecodeState.MixState.counter < length) {
                int index = DecodeState.MixState.counter;
                // Slots rotate over four positions. Step 0 reads multiplier 0 and carry 2 and
                // writes slot 3, then step 1 reads multiplier 1 and carry 3 and writes slot 0.
                int carryIndex = (index + 2) % 4;
                int nextIndex = (index + 3) % 4;
                int product = multipliers[index % 4] * 32718;
                char carry = carries[carryIndex];
                char mixed = (char) ((product + carry) % 65535);
                DecodeState.MixState.marker = mixed;
                // The new carry is taken from the old multiplier in the slot about to be
                // overwritten, so this line must run before the next.
                carries[nextIndex] = (char) ((multipliers[nextIndex] * 32718 + carry) / 65535);
                multipliers[nextIndex] = mixed;
                // The long XOR result is cut to its low 16 bits by the char cast.
                output[index] = (char) (int) (mixed ^ input[index] ^ lastTime ^ xorKey ^ charKeyE);
                DecodeState.MixState.counter = index + 1;
            }
            return new String(output);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        nextState = (currentState + 25) % 128;
        try {
            // A failure here is caught and logged, so the wrapped listener is still reached.
            this._callback.handle(this, view);
        } catch (Throwable th) {
            String tag = decryptString((char) (Color.red(0)), "", "", "", ViewConfiguration.getPressedStateDuration() >> 16).intern();
            // Color.red(0) is 0, so the seed is the constant 4142, and the tag call above uses
            // seed 0.
            char seed = (char) (4142 - Color.red(0));
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            DecodeState.ErrorLogger.logError(tag, decryptString(seed, "", "", "", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1).intern(), th, false);
        }
        // The wrapped listener is skipped only when none was supplied.
        if (getValue() != null) {
            nextState = (currentState + 29) % 128;
            ((View.OnClickListener) getValue()).onClick(view);
        }
        nextState = (currentState + 113) % 128;
    }
}
