/*
 * Wraps a MediaPlayer.OnPreparedListener held in DecodeState.ObjectHolder, so a prepared event
 * reaches a PrepareCallback first and then the wrapped listener, if present. Callback failures are
 * caught and sent to DecodeState.ErrorLogger with a tag and message built by a decoder that slices
 * and transforms a static char table. Static counters are updated on each call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.MediaPlayer;

public final class MediaPrepareListener extends DecodeState.ObjectHolder implements MediaPlayer.OnPreparedListener {
    private static char[] dataChars = {};
    private static int lastState;
    private static int currentState = 1;
    /**
     * Set once in the constructor, and invoked on every prepared event before the wrapped
     * listener.
     */
    private PrepareCallback _callback;

    public interface PrepareCallback {
        void handle(MediaPrepareListener mediaPrepareListener, MediaPlayer mediaPlayer);
    }

    public MediaPrepareListener(MediaPlayer.OnPreparedListener value, PrepareCallback callback) {
        super(value);
        this._callback = callback;
    }

    // Decodes a slice of the character table using the given offset, length, shift and rotation.
    private static String decryptString(String encrypted, int[] metadata, boolean needsReverse) {
        try {
            // When the encrypted argument is present, its bytes serve as per-char flags, where a
            // value of 1 adds one to a step.
            byte[] flags = encrypted != null ? encrypted.getBytes("") : null;
            String result;
            synchronized (DecodeState.LockedCounter.lock) {
                // The metadata layout is [start in dataChars, length, value subtracted from every
                // char, rotation count]. The array must have four entries.
                int offset = metadata[0];
                int length = metadata[1];
                int substitutionKey = metadata[2];
                int requiresSubstitution = metadata[3];
                char[] chars = new char[length];
                System.arraycopy(dataChars, offset, chars, 0, length);
                // Each char is doubled, plus its flag, minus the previously decoded char. For
                // example, 65 with flag 1 and previous 0 gives 131, and that 131 is then
                // subtracted from the next doubled value.
                if (flags != null) {
                    char[] decoded = new char[length];
                    DecodeState.LockedCounter.counter = 0;
                    char previous = 0;
                    while (DecodeState.LockedCounter.counter < length) {
                        if (flags[DecodeState.LockedCounter.counter] == 1) {
                            decoded[DecodeState.LockedCounter.counter] = (char) (((chars[DecodeState.LockedCounter.counter] << 1) + 1) - previous);
                        } else {
                            decoded[DecodeState.LockedCounter.counter] = (char) ((chars[DecodeState.LockedCounter.counter] << 1) - previous);
                        }
                        previous = decoded[DecodeState.LockedCounter.counter];
                        ++DecodeState.LockedCounter.counter;
                    }
                    chars = decoded;
                }
                // Rotates left by requiresSubstitution positions. With length 5 and rotation 2,
                // "abcde" becomes "cdeab".
                if (requiresSubstitution > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - requiresSubstitution, requiresSubstitution);
                    System.arraycopy(copy, requiresSubstitution, chars, 0, length - requiresSubstitution);
                }
                // Reversal runs after rotation, so the order of these two steps decides the
                // result.
                if (needsReverse) {
                    char[] reversed = new char[length];
                    DecodeState.LockedCounter.counter = 0;
                    while (DecodeState.LockedCounter.counter < length) {
                        reversed[DecodeState.LockedCounter.counter] = chars[(length - DecodeState.LockedCounter.counter) - 1];
                        ++DecodeState.LockedCounter.counter;
                    }
                    chars = reversed;
                }
                // Subtraction comes last and is applied to the already rotated and reversed chars.
                if (substitutionKey > 0) {
                    DecodeState.LockedCounter.counter = 0;
                    while (DecodeState.LockedCounter.counter < length) {
                        int position = DecodeState.LockedCounter.counter;
                        chars[position] = ((char) (chars[position] - metadata[2]));
                        ++DecodeState.LockedCounter.counter;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            // Any failure, including a checked exception from getBytes, leaves unchanged through
            // rethrow.
            throw rethrow(th);
        }
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        lastState = (currentState + 59) % 128;
        // Whatever the callback throws is caught and logged, so the wrapped listener below still
        // runs.
        try {
            if (lastState % 2 != 0) {
                this._callback.handle(this, mp);
                throw null;
            }
            this._callback.handle(this, mp);
        } catch (Throwable e) {
            DecodeState.ErrorLogger.logError(decryptString("", new int[]{}, true).intern(), decryptString("", new int[]{}, false).intern(), e, false);
        }
        // The wrapped listener is called after the callback and is skipped when none was given.
        if (getValue() != null) {
            currentState = (lastState + 115) % 128;
            ((MediaPlayer.OnPreparedListener) getValue()).onPrepared(mp);
        }
        lastState = (currentState + 95) % 128;
    }

    /**
     * The generic cast is unchecked at runtime, so the original Throwable propagates as is, even a
     * checked one. The RuntimeException return type only lets callers write "throw rethrow(th)",
     * and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
