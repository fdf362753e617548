/*
 * Supplies an adapter's name, suffix and target class (AwesomeAds), with getDescriptor wrapping
 * the name in a ServiceDescriptor. Both strings come from decode, which rebuilds text from a
 * static table under a shared lock. Its arguments are built from platform calls on fixed inputs,
 * each reduced to a sign or a small shift and added to large constants that salt, offset and keyD
 * cancel out. The two static counters are cross-updated modulo 128 on every call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import tv.superawesome.sdk.publisher.AwesomeAds;

import com.ironsource.adqualitysdk.sdk.tracking.Core.DecoderState;

public final class ByteStrings extends BaseAdapter {

    private static int seedB = 1;

    private static int index;
    /**
     * byteStrings is declared non-null, so decode reads from it, and shortStrings is read only
     * when byteStrings is null.
     */
    private static byte[] byteStrings = {};
    private static short[] shortStrings;

    @Override
    public final String getName() {
        seedB = (index + 29) % 128;
        short s = (short) (TextUtils.lastIndexOf("", '0') + 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String intern = decode(s, (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)) - 506182662, (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)) + 7, 119025097 - (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1)), (byte) TextUtils.indexOf("", "", 0)).intern();
        int i = index + 81;
        seedB = i % 128;
        if (i % 2 != 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final Adapter getDescriptor() {
        // A new descriptor is built on each call, so each call runs decode again through getName.
        ServiceDescriptor serviceDescriptor = new ServiceDescriptor(getName());
        seedB = (index + 115) % 128;
        return serviceDescriptor;
    }

    @Override
    public final String getSuffix() {
        seedB = (index + 53) % 128;
        short s = (short) KeyEvent.normalizeMetaState(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i = (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)) - 506182662;
        int i2 = 36 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String intern = decode(s, i, i2, 119025059 - (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)), (byte) (48 - AndroidCharacter.getMirror('0'))).intern();
        int i3 = seedB + 109;
        index = i3 % 128;
        if (i3 % 2 == 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final Class getTargetClass() {
        int i = index = (seedB + 23) % 128;
        Class cls = AwesomeAds.class;
        int i2 = i + 117;
        seedB = i2 % 128;
        if (i2 % 2 != 0) {
            return cls;
        }
        throw null;
    }

    // Builds the string from delta-encoded entries read backwards from the byte or short table.
    private static String decode(short s, int i, int i2, int i3, byte b) {
        String sb;
        // cursor, key, current, previous and step in DecoderState are shared statics, so the lock
        // stops concurrent decodes from corrupting one another.
        synchronized (DecoderState.lock) {
            StringBuilder sb2 = new StringBuilder();
            // The length is offset + i2, so with offset 4 an i2 of 7 gives 11 chars. A result of
            // -1 is a marker that makes the length be read from the table entry at keyD + i3
            // instead.
            int i4 = offset + i2;
            int i5 = 0;
            if (i4 == -1) {
                i5 = 1;
            }
            if (i5 != 0) {
                if (byteStrings != null) {
                    i4 = (byte) (offset + byteStrings[keyD + i3]);
                } else {
                    i4 = (short) (offset + shortStrings[keyD + i3]);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (i4 > 0) {
                // The cursor starts at the last entry and moves backwards. For example, i3 =
                // 119025097 plus keyD = -119025058 gives 39, and a length of 11 then puts the
                // cursor at 39 + 11 - 2 = 48.
                DecoderState.cursor = (i3 + i4) - 2 + i5 + keyD;
                DecoderState.key = b;
                // The large constant in i cancels against salt, leaving a small char code as the
                // first character, which comes directly from the argument and not from the table.
                char c = (char) (i + salt);
                sb2.append(DecoderState.current = c);
                char c2 = DecoderState.current;
                DecoderState.previous = c2;
                DecoderState.step = 1;
                while (true) {
                    if (DecoderState.step >= i4) {
                        break;
                    }
                    if (byteStrings != null) {
                        // Each later char is the previous char plus (table entry + s), wrapped to
                        // a byte and XORed with key. For example, previous 100, entry 3, s 0 and
                        // key 0 give 103.
                        char c3 = (char) (DecoderState.previous + ((byte) (byteStrings[DecoderState.cursor--] + s) ^ DecoderState.key));
                        DecoderState.current = c3;
                    } else {
                        char c4 = (char) (DecoderState.previous + ((short) (shortStrings[DecoderState.cursor--] + s) ^ DecoderState.key));
                        DecoderState.current = c4;
                    }
                    sb2.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.step++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }

    /**
     * These constants offset the caller's arguments: salt fixes the first char, offset shifts the
     * length, and keyD turns i3 into a table index.
     */
    private static int salt = 506182778;
    private static int offset = 4;
    private static int keyD = -119025058;
}
