/*
 * Wraps a MediaPlayer.OnSeekCompleteListener held in DecodeState.ObjectHolder, so a seek-complete
 * event goes to a SeekCallback first and then to the wrapped listener, if set. Callback failures
 * are logged through DecodeState.ErrorLogger with strings decoded by a pairwise block routine. The
 * routine shares its lock and counter with other classes through DecodeState.LockedCounterState.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Process;

public final class MediaSeekListener extends DecodeState.ObjectHolder implements MediaPlayer.OnSeekCompleteListener {
    private static int lastState;
    private static int currentState = 1;
    private static char charKeyC = '\u1a4e';
    private static char charKeyD = '\uba5d';
    private static char charKeyE = '\u26de';
    private static char charKeyF = '\u43ff';
    /**
     * Set once in the constructor. A null callback throws inside the try and is logged.
     */
    private SeekCallback _callback;

    public interface SeekCallback {
        void handle(MediaSeekListener mediaSeekListener, MediaPlayer mediaPlayer);
    }

    public MediaSeekListener(MediaPlayer.OnSeekCompleteListener value, SeekCallback callback) {
        super(value);
        this._callback = callback;
    }

    // TEA-style block decryption of an obfuscated string.
    private static String decryptString(String encoded, int length) {
        // Works on char pairs, so the encoded input needs an even length. It runs 16 rounds per
        // pair with charKeyC through charKeyF and a sum that falls by 40503 each round. The result
        // is cut to the first length chars.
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
                    block[1] = ((char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + charKeyE)) ^ ((block[0] >>> 5) + charKeyF))));
                    block[0] = ((char) (block[0] - (((sum + block[1]) ^ ((block[1] << 4) + charKeyC)) ^ ((block[1] >>> 5) + charKeyD))));
                    sum -= 40503;
                }
                output[DecodeState.LockedCounterState.counter] = block[0];
                output[DecodeState.LockedCounterState.counter + 1] = block[1];
                DecodeState.LockedCounterState.counter += 2;
            }
            return new String(output, 0, length);
        }
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mp) {
        try {
            this._callback.handle(this, mp);
            // This counter update happens only when the callback returns normally.
            lastState = (currentState + 97) % 128;
        } catch (Throwable th) {
            // Color.green(0) is 0, so the second message length is 35.
            DecodeState.ErrorLogger.logError(decryptString("", 31 - (Process.myPid() >> 22)).intern(), decryptString("", 35 - Color.green(0)).intern(), th, false);
        }
        // The wrapped listener runs whether or not the callback threw.
        if (getValue() != null) {
            lastState = (currentState + 81) % 128;
            ((MediaPlayer.OnSeekCompleteListener) getValue()).onSeekComplete(mp);
        }
    }
}
