/*
 * Wraps an existing MediaPlayer.OnInfoListener so that each info event goes first to an
 * InfoCallback and then to the wrapped listener held by the ObjectHolder base. The constructor
 * passes the wrapped listener to super and keeps the callback in a field. onInfo calls the
 * callback and logs anything thrown during that call through DecodeState.ErrorLogger. It then
 * returns the wrapped listener's result, or false when the base holds none. lookupString builds
 * the logger's two strings from the static charTable, under a lock shared with
 * DecodeState.ByteDecodeState, whose counter fields it uses as its loop state.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;

public final class MediaInfoListener extends DecodeState.ObjectHolder implements MediaPlayer.OnInfoListener {
    /**
     * Table that lookupString indexes; each output char is one table entry minus charOffset.
     */
    private static char[] charTable = {};
    /**
     * Stepped mod 128 during onInfo; the parity of flowSeed + 119 selects which branch of the try
     * block runs.
     */
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    private static int charOffset = 136;
    /**
     * Checked only when useBytes is false; when both flags are false, lookupString reads indices
     * from the int array instead.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Set once in the constructor and called on every info event before the wrapped listener.
     */
    private InfoCallback callback;

    /**
     * Its boolean result is discarded by onInfo, so it cannot change what the wrapped listener
     * returns.
     */
    public interface InfoCallback {
        boolean handleInfo(MediaInfoListener mediaInfoListener, MediaPlayer mediaPlayer, int i, int i2);
    }

    /**
     * onInfo forwards to whatever getValue returns, cast to OnInfoListener; a null wrapped
     * listener makes onInfo return false after the callback has run.
     */
    public MediaInfoListener(MediaPlayer.OnInfoListener onInfoListener, InfoCallback infoCallback) {
        super(onInfoListener);
        this.callback = infoCallback;
    }

    // Builds a string by reading table indices in reverse order from bytes, chars or ints.
    private static String lookupString(String str, int i, int[] iArr, String str2) {
        // Any throwable, including the checked exception that getBytes can raise for an unknown
        // charset, is rethrown unchanged through sneakyThrow.
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            // The lock guards sharedCounter and sharedValue, which act as the loop length and
            // index; without it, concurrent callers would overwrite each other's positions.
            synchronized (DecodeState.ByteDecodeState.lock) {
                char[] cArr = charTable;
                int i2 = charOffset;
                if (useBytes) {
                    // str2 must be non-null on this path, or reading bytes.length throws
                    // NullPointerException.
                    DecodeState.ByteDecodeState.sharedCounter = bytes.length;
                    char[] cArr2 = new char[DecodeState.ByteDecodeState.sharedCounter];
                    DecodeState.ByteDecodeState.sharedValue = 0;
                    while (DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter) {
                        // Reads the input from its end: with i = 5 and bytes {2, 0, 1}, output is
                        // charTable[6], charTable[5], charTable[7], each minus charOffset.
                        cArr2[DecodeState.ByteDecodeState.sharedValue] = (char) (cArr[i + bytes[(DecodeState.ByteDecodeState.sharedCounter - 1) - DecodeState.ByteDecodeState.sharedValue]] - i2);
                        DecodeState.ByteDecodeState.sharedValue++;
                    }
                    return new String(cArr2);
                } else if (useChars) {
                    DecodeState.ByteDecodeState.sharedCounter = charArray.length;
                    char[] cArr3 = new char[DecodeState.ByteDecodeState.sharedCounter];
                    DecodeState.ByteDecodeState.sharedValue = 0;
                    while (DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter) {
                        // Unlike the byte path, i is subtracted from each index here and in the
                        // int path.
                        cArr3[DecodeState.ByteDecodeState.sharedValue] = (char) (cArr[charArray[(DecodeState.ByteDecodeState.sharedCounter - 1) - DecodeState.ByteDecodeState.sharedValue] - i] - i2);
                        DecodeState.ByteDecodeState.sharedValue++;
                    }
                    return new String(cArr3);
                } else {
                    DecodeState.ByteDecodeState.sharedCounter = iArr.length;
                    char[] cArr4 = new char[DecodeState.ByteDecodeState.sharedCounter];
                    DecodeState.ByteDecodeState.sharedValue = 0;
                    while (DecodeState.ByteDecodeState.sharedValue < DecodeState.ByteDecodeState.sharedCounter) {
                        cArr4[DecodeState.ByteDecodeState.sharedValue] = (char) (cArr[iArr[(DecodeState.ByteDecodeState.sharedCounter - 1) - DecodeState.ByteDecodeState.sharedValue] - i] - i2);
                        DecodeState.ByteDecodeState.sharedValue++;
                    }
                    return new String(cArr4);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        int i4 = flowSeed + 119;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        // The callback runs inside try, so a failure in it is only logged and the event still
        // reaches the wrapped listener.
        try {
            if (i5 != 0) {
                this.callback.handleInfo(this, mediaPlayer, i, i2);
                int i6 = 92 / 0;
            } else {
                this.callback.handleInfo(this, mediaPlayer, i, i2);
            }
        } catch (Throwable th) {
            // The throwable is logged and not rethrown.
            DecodeState.ErrorLogger.logException(lookupString(null, TextUtils.lastIndexOf("", '0', 0) + 128, null, "").intern(), lookupString(null, -16777089 - Color.rgb(0, 0, 0), null, "").intern(), th, false);
        }
        if (getValue() != null) {
            flowCounter = (flowSeed + 119) % 128;
            // Per the MediaPlayer contract, true means the wrapped listener handled the info
            // event.
            return ((MediaPlayer.OnInfoListener) getValue()).onInfo(mediaPlayer, i, i2);
        }
        return false;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
