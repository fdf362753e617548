/*
 * Supplies a name, an identifier, a ServicePlugin and the imported mediation entry class as this
 * AdInstance2's target. Its decryptString builds each string as running sums. The first character
 * is start plus baseKeyB. Each next one adds a table value, shifted by delta and XORed with the
 * key, to the previous character, walking byteTable backwards, or shortTable while byteTable is
 * null. Callers derive the arguments from system calls that give fixed results under usual
 * conditions. The counters stateIndex and stateC advance mod 128 in the overrides, and their
 * parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceProvider extends AdInstance2 {

    /**
     * Counters kept in 0..127; each override reads one, writes the other and may branch on parity.
     */
    private static int stateIndex = 1;
    private static int stateC;
    
    /**
     * Fixed bases: baseKeyA turns the caller's index into a table position, offsetB is added to
     * the length argument and baseKeyB to the start value.
     */
    private static int baseKeyA = 562498145;
    private static int offsetB = 78;
    private static int baseKeyB = 603558937;
    
    /**
     * shortTable is read only while byteTable is null; byteTable starts non-null, so the byte path
     * is taken.
     */
    private static short[] shortTable;
    private static byte[] byteTable = {};
    
    @Override
    public final String getName() {
        // With stateC at its initial 0 the sum is 95, which is odd, so the second branch runs.
        // ImageFormat.getBitsPerPixel(0) is -1 for the unknown format, giving a length offset of
        // -68 and a length of 10 once offsetB is added.
        int i = stateC + 95;
        stateIndex = i % 128;
        short delta;
        int start;
        int lengthOffset;
        int index;
        int keySpec;
        if (i % 2 == 0) {
            delta = (short) Color.blue(0);
            start = -603558832 >>> View.combineMeasuredStates(0, 0);
            lengthOffset = 16 % ImageFormat.getBitsPerPixel(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            index = -562498107 % (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            keySpec = View.MeasureSpec.makeMeasureSpec(0, 1);
        } else {
            delta = (short) Color.blue(0);
            start = -603558832 - View.combineMeasuredStates(0, 0);
            lengthOffset = ImageFormat.getBitsPerPixel(0) - 67;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            index = -562498107 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            keySpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        return decryptString(delta, start, lengthOffset, index, (byte) keySpec).intern();
    }

    @Override
    public final AdResponse getPlugin() {
        // The plugin takes the decoded name, so getName's counter update runs first.
        ServicePlugin plugin = new ServicePlugin(getName());
        stateIndex = (stateC + 23) % 128;
        return plugin;
    }

    /**
     * Decodes the identifier string.
     */
    @Override
    public final String getIdentifier() {
        stateC = (stateIndex + 79) % 128;
        Long packedPosition = Long.valueOf(ExpandableListView.getPackedPositionForChild(0, 0));

        short packedSign;
        if (packedPosition < 0) {
            packedSign = -1;
        } else if (packedPosition == 0) {
            packedSign = 0;
        } else {
            packedSign = 1;
        }

        // delta is -1 minus the sign of the packed child position computed above.
        short delta = (short) (-1 - packedSign);
        int start = -603558838 - Color.argb(0, 0, 0, 0);
        Long elapsedRealtime = Long.valueOf(SystemClock.elapsedRealtime());

        int lengthOffset;
        if (elapsedRealtime < 0) {
            lengthOffset = -1;
        } else if (elapsedRealtime == 0) {
            lengthOffset = 0;
        } else {
            lengthOffset = 1;
        }

        // With a positive elapsed realtime this gives -40, so decryptString uses a length of 38
        // after adding offsetB.
        lengthOffset -= 41;
        // For fling velocities under 65536 the index is -562498145, which baseKeyA cancels to
        // table position 0; the key is 0 for double-tap timeouts under 65536.
        int index = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 562498145;
        int keySpec = ViewConfiguration.getDoubleTapTimeout() >> 16;
        
        String identifier = decryptString(delta, start, lengthOffset, index, (byte) keySpec).intern();
        int next = stateC + 33;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 55 / 0;
        }
        return identifier;
    }

    /**
     * Reports the imported mediation entry class as this provider's target.
     */
    @Override
    public final Class getTargetClass() {
        int current = stateC;
        stateIndex = (current + 119) % 128;
        Class<IronSource> target = IronSource.class;
        int next = current + 11;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return target;
    }

    /**
     * Decodes a string as running sums of table values, read backwards.
     */
    private static String decryptString(short delta, int start, int lengthOffset, int index, byte key) {
        String result;
        synchronized (DecodeState.ReverseDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = offsetB;
            // The length is lengthOffset plus offsetB; the value -1 means the real length is read
            // from the table at baseKeyA plus index, and that entry is then skipped when
            // characters are read.
            int length = lengthOffset + base;
            int lengthFromTable = 0;
            if (length == -1) {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[baseKeyA + index] + base);
                } else {
                    length = (short) (shortTable[baseKeyA + index] + base);
                }
            }

            // A length of zero or less yields an empty string.
            if (length > 0) {
                // With table position p = baseKeyA + index and length n, reading starts at p + n -
                // 2 and steps down to p, giving n - 1 values after the first character. When the
                // length came from the table, the start is one higher, so reading ends at p + 1
                // and skips the length entry. For the identifier, p = 0 and n = 38 give entries 36
                // down to 0.
                DecodeState.ReverseDecodeState.cursor = index + length - 2 + baseKeyA + lengthFromTable;
                DecodeState.ReverseDecodeState.key = key;
                // The first character comes from start plus baseKeyB alone, with no table read.
                builder.append(DecodeState.ReverseDecodeState.current = (char) (start + baseKeyB));
                DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;

                for (DecodeState.ReverseDecodeState.step = 1; DecodeState.ReverseDecodeState.step < length; ++DecodeState.ReverseDecodeState.step) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeState.ReverseDecodeState.cursor--];
                        // Each next character is the previous one plus ((value + delta) as a byte
                        // XOR key), truncated to char.
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((byte) (value + delta) ^ DecodeState.ReverseDecodeState.key));
                    } else {
                        short value = shortTable[DecodeState.ReverseDecodeState.cursor--];
                        DecodeState.ReverseDecodeState.current = (char) (DecodeState.ReverseDecodeState.previous + ((short) (value + delta) ^ DecodeState.ReverseDecodeState.key));
                    }

                    builder.append(DecodeState.ReverseDecodeState.current);
                    DecodeState.ReverseDecodeState.previous = DecodeState.ReverseDecodeState.current;
                }
            }

            result = builder.toString();
        }
        return result;
    }
}
