/*
 * Supplies a device key and a signature decoded at call time from a static character table, plus a
 * config object built from that key and a class reference, as overrides of AdInstance2. Decoding
 * uses a shared counter field guarded by a lock. Each accessor also updates two static branch
 * counters that are kept in 0–127.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class SdkKeyProvider extends AdInstance2 {
    private static int pendingIndex = 0;
    private static int currentIndex = 1;
    private static char[] encodedChars = {};
    private static long xorKey = -3015286477703362408L;

    // Decodes an obfuscated string from encodedChars by XOR with the key, the position and xorKey.
    private static String decodeChars(char keyByte, int offset, int length) {
        // The position counter is a shared static field, so decoding holds this lock for the whole
        // loop.
        synchronized (DecodeState.CharDecodeLock.lock) {
            char[] decoded = new char[length];
            DecodeState.CharDecodeLock.activeCount = 0;
            while (DecodeState.CharDecodeLock.activeCount < length) {
                // Each char is keyByte XOR the table char XOR position times xorKey; the char cast
                // keeps only the low 16 bits, so at position 0 the result is just keyByte ^ table
                // char.
                decoded[DecodeState.CharDecodeLock.activeCount] = (char) (keyByte ^ (encodedChars[offset + DecodeState.CharDecodeLock.activeCount] ^ (DecodeState.CharDecodeLock.activeCount * xorKey)));
                DecodeState.CharDecodeLock.activeCount++;
            }
            return new String(decoded);
        }
    }

    @Override
    public final String getDeviceKey() {
        int token = pendingIndex + 75;
        currentIndex = token % 128;
        String result;
        if (token % 2 == 0) {
            // Key, offset and length are computed from platform configuration and uptime values
            // read at call time. Interning makes equal results share one canonical String
            // instance.
            result = decodeChars((char) (ViewConfiguration.getWindowTouchSlop() - 10), 36 / (ViewConfiguration.getDoubleTapTimeout() % 46), 36 << Long.signum(SystemClock.uptimeMillis())).intern();
        } else {
            result = decodeChars((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 51 - (ViewConfiguration.getDoubleTapTimeout() >> 16), Long.signum(SystemClock.uptimeMillis()) + 10).intern();
        }
        pendingIndex = (currentIndex + 43) % 128;
        return result;
    }

    @Override
    public final AdResponse getConfig() {
        // A new config object is built from a freshly decoded device key on every call.
        MetricsProvider metricsProvider = new MetricsProvider(getDeviceKey());
        pendingIndex = (currentIndex + 79) % 128;
        if ((currentIndex + 79) % 2 != 0) {
            String str = null;
            str.hashCode();
        }
        return metricsProvider;
    }

    @Override
    public final String getSignature() {
        int token = currentIndex + 39;
        pendingIndex = token % 128;
        String result;
        if (token % 2 != 0) {
            // Decoded the same way as the device key, with parameters taken from other
            // configuration values.
            result = decodeChars((char) (41773 - (ViewConfiguration.getDoubleTapTimeout() >>> 19)), ViewConfiguration.getScrollDefaultDelay() << 118, 17 % ImageFormat.getBitsPerPixel(0)).intern();
        } else {
            result = decodeChars((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 41773), ViewConfiguration.getScrollDefaultDelay() >> 16, ImageFormat.getBitsPerPixel(0) + 52).intern();
        }
        currentIndex = (pendingIndex + 35) % 128;
        return result;
    }

    @Override
    public final Class getAdQualityClass() {
        pendingIndex = (currentIndex + 89) % 128;
        if ((currentIndex + 89) % 2 != 0) {
            String str = null;
            str.hashCode();
        }
        return IronSourceAdQuality.class;
    }
}
