/*
 * Acts as an uncaught exception handler. On a crash it logs the throwable through
 * ErrorLogger.logCrash with three decoded strings, then shuts the ConnectionStatus down. If
 * ConnectionStatus supplies a fallback handler, the crash is forwarded to it. Otherwise the
 * handler kills its own process and exits with status 10. Logging and shutdown come first, so they
 * run even when the fallback handler ends the process.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static int offset = 162;
    private static int stateSlot;
    private static int stateIndex = 1;
    private ConnectionStatus connectionStatus;

    CrashHandler(ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    // Decodes an obfuscated string literal: shift, optional rotation, optional reversal.
    private static String decrypt(int rotation, String str, boolean reverse, int length, int shift) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (ShiftDecodeState.lock) {
            char[] result = new char[length];
            ShiftDecodeState.index = 0;
            while (true) {
                int index = ShiftDecodeState.index;
                if (index >= length) {
                    break;
                }
                ShiftDecodeState.current = charArray[index];
                result[ShiftDecodeState.index] = (char) (ShiftDecodeState.current + shift);
                int current = ShiftDecodeState.index;
                result[current] -= offset;
                ShiftDecodeState.index = current + 1;
            }
            if (rotation > 0) {
                ShiftDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int firstRotation = ShiftDecodeState.rotation;
                System.arraycopy(copy, 0, result, length - firstRotation, firstRotation);
                int secondRotation = ShiftDecodeState.rotation;
                System.arraycopy(copy, secondRotation, result, 0, length - secondRotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecodeState.index = 0;
                while (true) {
                    int index = ShiftDecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    ShiftDecodeState.index = index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        stateSlot = (stateIndex + 63) % 128;
        // With size 0 and an unspecified spec, resolveSizeAndState returns 0, so the rotation is
        // 4. getTouchSlop() >> 8 is 0 for any slop below 256, which gives length 9.
        int firstRotation = View.resolveSizeAndState(0, 0, 0) + 4;
        int firstLength = 9 - (ViewConfiguration.getTouchSlop() >> 8);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String tag = decrypt(firstRotation, "", false, firstLength,
                267 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
        // Color.green(0) is 0, so the rotation is 14. The length is 18 minus the sign of the
        // minimum volume, and a minimum of 0.0 leaves it at 18.
        int secondRotation = Color.green(0) + 14;
        float minVolume = AudioTrack.getMinVolume();
        String title = decrypt(secondRotation,
                "", true,
                18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 264).intern();
        // lastIndexOf finds nothing in an empty string and returns -1, so the rotation is 9.
        int thirdRotation = 8 - TextUtils.lastIndexOf("", '0');
        // Color.rgb(0, 0, 0) is -16777216, so the length works out to 9.
        int thirdLength = -16777207 - Color.rgb(0, 0, 0);
        float secondMinVolume = AudioTrack.getMinVolume();
        ErrorLogger.logCrash(tag, title,
                decrypt(thirdRotation, "", true, thirdLength,
                (secondMinVolume > 0.0F ? 1 : secondMinVolume == 0.0F ? 0 : -1) + 261).intern(), throwable);
        // Shutdown happens before the crash is forwarded or the process is killed.
        connectionStatus.shutdown();

        Thread.UncaughtExceptionHandler fallbackHandler = ConnectionStatus.getFallbackHandler(connectionStatus);
        if (fallbackHandler != null) {
            fallbackHandler.uncaughtException(thread, throwable);
        } else {
            try {
                // If either killProcess or System.exit throws a SecurityException, the handler
                // returns without further action.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            } catch (SecurityException secEx) {
                return;
            }
            stateIndex = (stateSlot + 105) % 128;
        }
    }

}
