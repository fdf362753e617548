/*
 * Reports a failed load to a LoadCallback. run takes the error code from the result's meta, or
 * uses -1 when the result is null, appends it to a decoded prefix, and passes both the result and
 * that message to onError. LoadTask queues this task on DecodeState.TaskExecutor when its supplier
 * returns null.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;

final class FailureNotifier extends BaseTask {
    private DecodeState.LoadCallback callback;
    /**
     * May be null, which is why run checks it before reading the meta code.
     */
    private AdResult pendingResult;
    /**
     * These four chars are the round constants that decodeString mixes into each pair.
     */
    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;
    private static int counterM;
    private static int counterN;

    static {
        charA = 2952;
        charB = 4375;
        charC = 643;
        charD = 17131;
        counterM = 0;
        counterN = 1;
    }

    FailureNotifier(AdResult result, DecodeState.LoadCallback callback) {
        pendingResult = result;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int errorCode;
        // With a null result the code is -1, so the message becomes the decoded prefix followed by
        // "-1".
        if (pendingResult != null) {
            counterM = (counterN + 67) % 128;
            if (counterM % 2 != 0) {
                errorCode = pendingResult.getMeta().getCode();
                int trap = 11 / 0;
            } else {
                errorCode = pendingResult.getMeta().getCode();
            }
        } else {
            counterM = (counterN + 119) % 128;
            errorCode = -1;
        }
        // The result is forwarded unchanged, so onError may receive null as its first argument.
        callback.onError(pendingResult, new StringBuilder().append(decodeString("", View.combineMeasuredStates(0, 0) + 69).intern()).append(errorCode).toString());
    }

    // Deciphers the text two chars at a time with the four char keys
    private static String decodeString(String p8, int offset) {
        char[] charArray;
        if (p8 != null)
            charArray = p8.toCharArray();
        else
            charArray = null;
        // This is the same lock that LoadTask's decodeString takes, so the shared counter in
        // LockedCounterState is never advanced by two decodes at once.
        synchronized (DecodeState.LockedCounterState.lock) {
            char[] arr1 = new char[charArray.length];
            DecodeState.LockedCounterState.counter = 0;
            while (true) {
                // Chars are read in pairs, so the input text must have even length.
                if (DecodeState.LockedCounterState.counter >= charArray.length) {
                    break;
                }
                char[] block = new char[2];
                block[0] = charArray[DecodeState.LockedCounterState.counter];
                block[1] = charArray[DecodeState.LockedCounterState.counter + 1];
                // Each pair starts from the same key, which is lowered by a fixed step on each of
                // the 16 rounds; every round subtracts a mix of one char from the other, second
                // char first.
                int key = 58224;
                for (int i = 0; i < 16; ++i) {
                    block[1] -= (((block[0] << 4) + charC) ^ (block[0] + key) ^ ((block[0] >>> 5) + charD));
                    block[0] -= (((block[1] << 4) + charA) ^ (block[1] + key) ^ ((block[1] >>> 5) + charB));
                    key -= 40503;
                }
                arr1[DecodeState.LockedCounterState.counter] = block[0];
                arr1[DecodeState.LockedCounterState.counter + 1] = block[1];
                DecodeState.LockedCounterState.counter += 2;
            }
            // offset sets the output length and must not exceed the input length.
            return new String(arr1, 0, offset);
        }
    }
}
