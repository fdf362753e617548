/*
 * An AdResponse whose getValue decodes a string with decodeBuffer. decodeBuffer walks byteTable
 * backwards, or shortTable when byteTable is null, and makes each char the previous char plus a
 * transformed table entry. isReady and isActive return true, createOptions returns a new empty
 * map, and resolveClass returns null. decodeBuffer keeps its cursor and running chars in
 * DecodeState.ReverseDecodeState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class MetricsProvider extends AdResponse {
    private static int stateW = 0;
    private static int stateX = 1;
    /**
     * Added to charBase to give the first output char.
     */
    private static int xorBase = 1159189504;
    /**
     * Added to startIndex to get the absolute table position.
     */
    private static int baseOffset = 781795593;
    /**
     * Added to lengthBias to give the output length. It is also added to a length that is read
     * from the table.
     */
    private static int shiftS = 109;
    private static byte[] byteTable = {};
    private static short[] shortTable;

    public MetricsProvider(String str) {
        super(str);
    }

    /**
     * The length is shiftS + lengthBias. If that sum is -1, the length is instead read from the
     * table at baseOffset + startIndex and the cursor starts one position later. The first char is
     * charBase + xorBase. Each following char is the previous char plus ((entry + shift) cut to
     * byte or short) ^ stride, with the cursor moving down by one each time. Example: previous
     * 'A', entry + shift = 4, stride 1 gives 'A' + 5 = 'F'.
     */
    private static String decodeBuffer(short shift, int charBase, int lengthBias, int startIndex, byte stride) {
        synchronized (DecodeState.ReverseDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int i2 = shiftS + lengthBias;
            boolean z = true;
            if (i2 != -1) {
                z = false;
            }
            if (z) {
                byte[] bArr = byteTable;
                // The byte cast can make this length negative. Any length of zero or less leaves
                // the builder empty.
                i2 = bArr != null ? (byte) (bArr[baseOffset + startIndex] + shiftS) : (short) (shortTable[baseOffset + startIndex] + shiftS);
            }
            if (i2 > 0) {
                // Starts at startIndex + baseOffset + length - 2, plus 1 when the length came from
                // the table. The length - 1 entries read downward therefore end exactly at
                // startIndex + baseOffset, or one above it.
                DecodeState.ReverseDecodeState.cursor = (((startIndex + i2) - 2) + baseOffset) + (z ? 1 : 0);
                DecodeState.ReverseDecodeState.key = stride;
                sb.append(DecodeState.ReverseDecodeState.current = (char) (charBase + xorBase));
                DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                DecodeState.ReverseDecodeState.step = 1;
                while (DecodeState.ReverseDecodeState.step < i2) {
                    if (byteTable != null) {
                        byte byteSym = byteTable[DecodeState.ReverseDecodeState.cursor--];
                        // Casting to byte keeps entry + shift in -128..127 before the XOR. The
                        // short branch keeps it in the short range instead.
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((byte) (byteSym + shift) ^ DecodeState.ReverseDecodeState.key));
                    } else {
                        short shortSym = shortTable[DecodeState.ReverseDecodeState.cursor--];
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((short) (shortSym + shift) ^ DecodeState.ReverseDecodeState.key));
                    }
                    sb.append(DecodeState.ReverseDecodeState.current);
                    DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                    DecodeState.ReverseDecodeState.step++;
                }
            }
            return sb.toString();
        }
    }

    @Override
    public final boolean isReady() {
        stateW = (stateX + 115) % 128;
        return true;
    }

    @Override
    public final boolean isActive() {
        stateX = (stateW + 7) % 128;
        return true;
    }

    @Override
    public final String getValue() {
        stateW = (stateX + 81) % 128;
        float minVolume = AudioTrack.getMinVolume();
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // The negative constants in charBase and startIndex cancel most of xorBase and baseOffset,
        // so the first char and the table index stay small. Together with shiftS, lengthBias sets
        // the output length.
        String intern = decodeBuffer((short) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)) - 1159189435, TextUtils.lastIndexOf("", '0', 0, 0) - 101, -781795593 - TextUtils.getOffsetBefore("", 0), (byte) (27 - (ViewConfiguration.getTapTimeout() >> 16))).intern();
        int i = stateW + 123;
        stateX = i % 128;
        if (i % 2 != 0) {
            return intern;
        }
        throw null;
    }

    @Override
    final Class resolveClass(String str) {
        int i = (stateW + 29) % 128;
        stateX = i;
        if ((stateW + 29) % 2 == 0) {
            int i2 = 91 / 0;
        }
        return null;
    }

    @Override
    final Map createOptions() {
        // A new empty map is built on each call.
        HashMap hashMap = new HashMap();
        stateW = (stateX + 121) % 128;
        return hashMap;
    }
}
