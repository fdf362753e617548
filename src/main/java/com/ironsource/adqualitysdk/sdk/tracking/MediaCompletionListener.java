/*
 * Wraps a MediaPlayer.OnCompletionListener stored in DecodeState.ObjectHolder, so each completion
 * event goes first to a CompletionCallback and then to the wrapped listener, if one is set. Any
 * Throwable from the callback is caught and passed to DecodeState.ErrorLogger with a tag and
 * message decoded from a static data table. Because of this, a failing callback still lets the
 * wrapped listener receive the event. Static counters change on each call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class MediaCompletionListener extends DecodeState.ObjectHolder implements MediaPlayer.OnCompletionListener {
    private static int xorKeyA = -1112470941;
    private static int shiftKey = 64;
    private static int saltKey = 1477946169;
    private static short[] shortData;
    private static int lastState;
    private static int currentState = 1;
    private static byte[] byteData = {};
    /**
     * Set once in the constructor. A null value throws inside the try in onCompletion, so it is
     * logged rather than propagated.
     */
    private CompletionCallback _callback;

    public interface CompletionCallback {
        void handle(MediaCompletionListener mediaCompletionListener, MediaPlayer mediaPlayer);
    }

    public MediaCompletionListener(MediaPlayer.OnCompletionListener value, CompletionCallback callback) {
        super(value);
        this._callback = callback;
    }

    // Decodes an obfuscated string by walking the data table backwards from the given index.
    private static String decodeString(short offset, int start, int length, int index, byte key) {
        String result;
        synchronized (DecodeState.ReverseDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int shift = shiftKey;
            // When length plus shiftKey is exactly -1, the character count is read from the table
            // at xorKeyA + index instead. The fromTable flag then moves the starting cursor one
            // slot further.
            int count = length + shift;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    // byteData is preferred, and shortData is read only when byteData is null.
                    count = (byte) (bytes[xorKeyA + index] + shift);
                } else {
                    count = (short) (shortData[xorKeyA + index] + shift);
                }
            }
            // A count of zero or less skips decoding, and the method returns an empty string.
            if (count > 0) {
                DecodeState.ReverseDecodeState.cursor = index + count - 2 + xorKeyA + fromTable;
                DecodeState.ReverseDecodeState.key = key;
                // Only the first char is absolute, at start plus saltKey. Each later char is the
                // previous char plus the table entry (shifted by offset, XORed with key), so a
                // wrong entry corrupts every char after it.
                builder.append(DecodeState.ReverseDecodeState.current = (char) (start + saltKey));
                DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                DecodeState.ReverseDecodeState.step = 1;
                while (DecodeState.ReverseDecodeState.step < count) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        // The cursor walks backwards, so the table holds each string's deltas in
                        // reverse order.
                        byte value = bytes[DecodeState.ReverseDecodeState.cursor--];
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((byte) (value + offset) ^ DecodeState.ReverseDecodeState.key));
                    } else {
                        short value = shortData[DecodeState.ReverseDecodeState.cursor--];
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((short) (value + offset) ^ DecodeState.ReverseDecodeState.key));
                    }
                    builder.append(DecodeState.ReverseDecodeState.current);
                    DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                    DecodeState.ReverseDecodeState.step++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        lastState = (currentState + 55) % 128;
        try {
            // The callback always runs before the wrapped listener. Its failure is logged here and
            // is not rethrown.
            this._callback.handle(this, mp);
        } catch (Throwable throwable) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            String tag = decodeString((short) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -1477946090 - View.MeasureSpec.getSize(0), -65 - TextUtils.indexOf("", "", 0), 1112470941 - (ViewConfiguration.getTapTimeout() >> 16), (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 110)).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            DecodeState.ErrorLogger.logError(tag, decodeString((short) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1), (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1477946100, TextUtils.indexOf("", "") - 65, 1112470970 - KeyEvent.normalizeMetaState(0), (byte) (-60 - TextUtils.lastIndexOf("", '0', 0))).intern(), throwable, false);
        }
        // The wrapped listener gets the event even when the callback failed, and it is skipped
        // only when none was given.
        if (getValue() != null) {
            ((MediaPlayer.OnCompletionListener) getValue()).onCompletion(mp);
        }
        int state = lastState + 85;
        currentState = state % 128;
        if (state % 2 == 0) {
            int trap = 12 / 0;
        }
    }
}
