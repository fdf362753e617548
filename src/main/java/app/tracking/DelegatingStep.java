/*
 * Wraps a single B0_2 step as an AppenderBase so it can sit in a step chain. execute passes the
 * context and the V_2 argument to the delegate's c method and returns its result, or an empty
 * TypedValue when there is no delegate. equals and hashCode depend only on the delegate, and
 * toString adds text that decodeString rebuilds from the static tables. FlaggedStep extends this
 * class and checks the delegate through getDelegate.
 */
package app.tracking;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.tracking.B0_2;
import com.ironsource.adqualitysdk.sdk.tracking.V_2;

public class DelegatingStep extends AppenderBase {
    /**
     * Step that does the actual work; it may be null.
     */
    private final B0_2 delegate;

    public DelegatingStep(B0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public TypedValue execute(Callback2 ctx, V_2 bh) {

        // A null delegate gives a TypedValue holding null instead of throwing.
        if (delegate != null)
            return delegate.c(ctx, bh);
        else return new TypedValue(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DelegatingStep that = (DelegatingStep) o;

        return delegate != null ? delegate.equals(that.delegate) : that.delegate == null;

    }

    @Override
    public int hashCode() {
        return delegate != null ? delegate.hashCode() : 0;
    }

    @Override
    public String toString() {
        // With no delegate, the description is the decoded text alone; every argument mixes a
        // platform call with a fixed offset.
        if (delegate == null) {
            long elapsedCpuTime = Process.getElapsedCpuTime();
            return decodeString(
                    (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                    TextUtils.lastIndexOf("", '0', 0, 0) - 116114816,
                    -98 - (byte) KeyEvent.getModifierMetaStateMask(),
                    TextUtils.indexOf("", '0', 0, 0) + 1760077770,
                    (byte) (46 - TextUtils.lastIndexOf("", '0', 0, 0))).intern();
        }
        return delegate +
                decodeString(
                (short) View.MeasureSpec.getSize(0),
                Color.alpha(0) - 116114817,
                -97 - TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1760077769,
                (byte) (TextUtils.indexOf("", '0', 0) + 48)).intern();
    }

    // Rebuilds a string from the table: each char is the previous one plus a keyed table entry
    private static String decodeString(short shift, int firstChar, int length, int index, byte key) {
        synchronized (DecoderState.lock) {
            StringBuilder result = new StringBuilder();
            // If adding lengthBias gives -1, the length is read from the table at index instead,
            // and fromTable is set to 1.
            int count = length + lengthBias;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    count = (byte) (byteTable[tableOffset + index] + lengthBias);
                } else {
                    count = (short) (shortTable[tableOffset + index] + lengthBias);
                }
            }
            // A count of zero or less returns an empty string.
            if (count > 0) {
                // Points at the last table entry of the string so the loop can read backwards down
                // to index + tableOffset + fromTable; fromTable = 1 skips the entry that held the
                // stored length.
                DecoderState.cursor = index + count - 2 + tableOffset + fromTable;
                DecoderState.key = key;
                // The first char comes from firstChar plus charBase, not from the table, so the
                // table supplies only count - 1 entries.
                result.append(DecoderState.current = (char) (firstChar + charBase));
                DecoderState.previous = DecoderState.current;
                DecoderState.step = 1;
                while (DecoderState.step < count) {
                    if (byteTable != null) {
                        // Each later char is the previous char plus (entry + shift) XOR key, so
                        // the table holds deltas; the char cast wraps at 16 bits.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (byteTable[DecoderState.cursor--] + shift) ^ DecoderState.key));
                    } else {
                        DecoderState.current = (char) (DecoderState.previous + ((short) (shortTable[DecoderState.cursor--] + shift) ^ DecoderState.key));
                    }
                    result.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.step++;
                }
            }
            return result.toString();
        }
    }

    /**
     * Bias constants added to the call arguments to form table positions, lengths and the first
     * char.
     */
    private static int tableOffset = -1760077769;
    private static int lengthBias = 98;
    private static int charBase = 116114876;
    private static short[] shortTable;
    /**
     * byteTable takes precedence; shortTable is read only when byteTable is null.
     */
    private static byte[] byteTable = new byte[]{0};

    /**
     * Package-private accessor that lets FlaggedStep test for a missing delegate.
     */
    final B0_2 getDelegate() {
        return delegate;
    }
}
