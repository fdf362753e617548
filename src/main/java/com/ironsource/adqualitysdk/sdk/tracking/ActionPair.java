/*
 * Represents a binary node that holds two child Expressions, while each subclass supplies the
 * operator text through label(). toString joins the first operand, a decoded separator, the label,
 * a second decoded separator and the second operand. equals and hashCode compare and combine both
 * operands, and either operand may be null. The separators come from a static helper that reads a
 * shared byte or short table while holding the lock on DecodeState.ReverseDecodeState, so
 * concurrent callers run one at a time. The counter fields are static and shared by every
 * instance.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class ActionPair extends Expression {
    /**
     * Either operand may be null; equals treats null as matching only null, and hashCode counts it
     * as 0.
     */
    private final Expression first;
    private final Expression second;

    /**
     * Added to tableIndex to find a table entry; toString passes 1260101218 minus
     * getPackedPositionGroup(0L), which is 0, so keyOffset + tableIndex = -1260101218 + 1260101218
     * = 0, the first entry.
     */
    private static int keyOffset = -1260101218;
    private static int keyStep = 2;
    private static int keyMask = -2108541867;

    /**
     * Both counters are reduced modulo 128 on every update, so they stay within 0..127 and are
     * shared across all instances and threads.
     */
    private static int opCounter = 0;
    private static int opCounterAlt = 1;
    private static short[] shortTable = null;

    /**
     * Consulted in preference to shortTable whenever it is non-null; it holds one entry.
     */
    private static byte[] byteTable = {0};

    public ActionPair(Expression first, Expression second) {
        this.first = first;
        this.second = second;
    }

    // Decodes a string by walking the lookup tables backwards from the given index
    private static String decrypt(short valueOffset, int firstChar, int length, int tableIndex, byte xorKey) {
        // The character count is length + keyStep, so a caller wanting n characters passes n - 2.
        String result;
        synchronized (DecodeState.ReverseDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int step = keyStep;
            int count = length + step;
            int fromTable = 0;
            // A length of -3 makes count -1, which switches to reading the count from the table
            // entry at keyOffset + tableIndex; fromTable then also moves the starting cursor one
            // entry later.
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[keyOffset + tableIndex] + step);
                } else {
                    count = (short) (shortTable[keyOffset + tableIndex] + step);
                }
            }
            // A count of zero or less skips the loop and returns an empty string.
            if (count > 0) {
                // The cursor starts at the last table entry belonging to this string and walks
                // backwards, one entry per output character after the first.
                DecodeState.ReverseDecodeState.cursor = tableIndex + count - 2 + keyOffset + fromTable;
                DecodeState.ReverseDecodeState.key = xorKey;
                // The first character needs no table entry: it is firstChar + keyMask, truncated
                // to 16 bits by the char cast.
                builder.append(DecodeState.ReverseDecodeState.previous = (char) (firstChar + keyMask));
                DecodeState.ReverseDecodeState.index = DecodeState.ReverseDecodeState.previous;
                DecodeState.ReverseDecodeState.position = 1;
                while (DecodeState.ReverseDecodeState.position < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeState.ReverseDecodeState.cursor--];
                        // Each later character is the previous character plus ((entry +
                        // valueOffset) XOR key), so every character depends on the one before it.
                        DecodeState.ReverseDecodeState.previous = (char) (DecodeState.ReverseDecodeState.index + ((byte) (value + valueOffset) ^ DecodeState.ReverseDecodeState.key));
                    } else {
                        short value = shortTable[DecodeState.ReverseDecodeState.cursor--];
                        DecodeState.ReverseDecodeState.previous = (char) (DecodeState.ReverseDecodeState.index + ((short) (value + valueOffset) ^ DecodeState.ReverseDecodeState.key));
                    }
                    builder.append(DecodeState.ReverseDecodeState.previous);
                    DecodeState.ReverseDecodeState.index = DecodeState.ReverseDecodeState.previous;
                    DecodeState.ReverseDecodeState.position++;
                }
            }
            // The builder is read inside the synchronized block because the DecodeState fields it
            // relied on are shared.
            result = builder.toString();
        }
        return result;
    }

    public final Expression getFirst() {
        int counter = opCounter;
        int next = counter + 51;
        opCounterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // The operand is read between two counter updates; the counters are unsynchronized static
        // fields.
        Expression first = this.first;
        counter += 41;
        opCounterAlt = counter % 128;
        if (counter % 2 == 0) {
            int i = 93 / 0;
        }
        return first;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            opCounterAlt = (opCounter + 119) % 128;
            return true;
        } else if (o == null) {
            return false;
        } else {
            // An exact runtime-class match is required, so two different subclasses holding equal
            // operands are never equal, even if their labels match.
            if (getClass() != o.getClass()) {
                return false;
            }

            ActionPair condition = (ActionPair) o;
            if (this.first != null) {
                int next = opCounter + 53;
                opCounterAlt = next % 128;
                if (next % 2 == 0) {
                    this.first.equals(condition.first);
                    throw null;
                }
                if (!this.first.equals(condition.first)) {
                    return false;
                }
            } else if (condition.first != null) {
                return false;
            }
            // The second operand follows the same rule as the first: two nulls are equal, and null
            // versus non-null is not.
            if (this.second != null) {
                return this.second.equals(condition.second);
            } else if (condition.second == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    public final Expression getSecond() {
        int next = opCounter + 125;
        opCounterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.second;
    }

    @Override
    public int hashCode() {
        int hashCode;
        // The result is 31 * hash(first) + hash(second), with null counted as 0; for example,
        // hashes 2 and 5 give 62 + 5 = 67.
        int hashCode2 = (this.first != null ? this.first.hashCode() : 0) * 31;
        if (this.second != null) {
            int next = opCounterAlt + 31;
            opCounter = next % 128;
            if (next % 2 != 0) {
                this.second.hashCode();
                throw null;
            }
            hashCode = this.second.hashCode();
        } else {
            hashCode = 0;
            opCounterAlt = (opCounter + 27) % 128;
        }
        int result = hashCode2 + hashCode;
        opCounter = (opCounterAlt + 1) % 128;
        return result;
    }

    @Override
    public String toString() {
        // StringBuilder appends a null operand as "null". The separators are interned, so repeated
        // calls share one instance of each.
        String text = new StringBuilder().append(this.first)
                .append(decrypt((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        View.getDefaultSize(0, 0) + 2108541899,
                        -1 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        1260101218 - ExpandableListView.getPackedPositionGroup(0L),
                        (byte) TextUtils.indexOf("", "", 0)).intern())
                .append(label())
                .append(decrypt((short) (-1 - MotionEvent.axisFromString("")),
                        2108541899 - ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1260101218,
                        (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern())
                .append(this.second).toString();
        int next = opCounterAlt + 101;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int i = 13 / 0;
        }
        return text;
    }

    /**
     * Supplies the operator text placed between the two separators in toString.
     */
    public abstract String label();
}
