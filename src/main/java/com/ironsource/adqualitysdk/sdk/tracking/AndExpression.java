/*
 * Evaluates a logical AND over the two child expressions held by the ActionPair base, and returns
 * the outcome as a typed boolean value. The node's text label comes from a block-cipher style
 * routine run over a character buffer while holding a lock shared through
 * DecodeState.LockedCounterState. Static counters are updated around that label call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;

public final class AndExpression extends ActionPair {
    private static int lastState;
    private static char charKeyO = '\u505a';
    private static char charKeyP = 42719;
    private static char charKeyM = 65173;
    private static char charKeyN = 13909;
    private static int currentState = 1;

    public AndExpression(Expression first, Expression second) {
        super(first, second);
    }

    // TEA-style block decryption of an obfuscated string.
    private static String decodeString(String encoded, int length) {
        // Input is read two chars at a time, so the encoded text must have an even length. Each
        // pair goes through 16 rounds, each subtracting terms mixed from the four static char keys
        // while the round sum falls by a fixed step. The output is cut to the first length chars.
        // The shared lock and counter serialize every caller that uses
        // DecodeState.LockedCounterState.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeState.LockedCounterState.lock) {
            char[] output = new char[input.length];
            DecodeState.LockedCounterState.counter = 0;
            char[] block = new char[2];
            while (DecodeState.LockedCounterState.counter < input.length) {
                block[0] = input[DecodeState.LockedCounterState.counter];
                block[1] = input[DecodeState.LockedCounterState.counter + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = ((char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + charKeyO)) ^ ((block[0] >>> 5) + charKeyP))));
                    block[0] = ((char) (block[0] - (((sum + block[1]) ^ ((block[1] << 4) + charKeyM)) ^ ((block[1] >>> 5) + charKeyN))));
                    sum -= 40503;
                }
                output[DecodeState.LockedCounterState.counter] = block[0];
                output[DecodeState.LockedCounterState.counter + 1] = block[1];
                DecodeState.LockedCounterState.counter += 2;
            }
            return new String(output, 0, length);
        }
    }

    @Override
    public final DecodeState.TypedValue2 evaluate(DecodeState.Callback2 callback, BridgeHost event) {
        // The && short-circuits, so the second child is executed only when the first yields true,
        // and its side effects are skipped otherwise.
        return new DecodeState.TypedValue2(getFirst().execute(callback, event).asBoolean() && getSecond().execute(callback, event).asBoolean());
    }

    @Override
    public final String label() {
        lastState = (currentState + 111) % 128;
        String str = lastState % 2 != 0 ? decodeString("", 4 / (ViewConfiguration.getMaximumFlingVelocity() - 101)) : decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2);
        // Interning means repeated label calls return one shared String instance for equal text.
        return str.intern();
    }
}
