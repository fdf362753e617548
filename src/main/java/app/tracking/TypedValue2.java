/*
 * Wraps one value of any type together with three flags (started, finished, enabled) and converts
 * that value on request into a Number, a boolean or display text. markStarted, markFinished and
 * setEnabled return this, so calls can be chained. No method ever clears started or finished once
 * set, while setEnabled can write either value. toString wraps String values between two strings
 * built by decodeText and falls back to String.valueOf for everything else.
 */
package app.tracking;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.StandardCharsets;

/**
 * Simple mutable holder for a single typed value.
 * Tracks whether the value has been marked as "started" or "finished"
 * and whether it is enabled, and exposes typed accessors
 * ({@link #getNumber()}, {@link #asBoolean()}, {@link #getValue()}).
 */
public final class TypedValue2 {

    // Value subtracted from each alphabet entry in decodeText.
    private static int charOffset = 202;
    // Select the input decodeText reads: chars, bytes or codes.
    private static boolean fromChars = true;
    private static boolean fromBytes = true;
    // Control-flow state updated by most methods; some parities throw.
    private static int flowCounter;
    private static int flowOffset = 1;
    private static char[] alphabet = {'\u00ec'};

    /**
     * May be null or any object; getNumber, asBoolean and toString choose their behaviour from its
     * runtime class.
     */
    private Object value;
    private boolean enabled;
    private boolean finished;
    private boolean started;

    /**
     * Stores the value as given, with no type check or conversion; all three flags start false.
     */
    public TypedValue2(Object value) {
        this.value = value;
    }

    public final boolean isFinished() {
        int offset = flowOffset;
        boolean result = finished;
        int seed = offset + 15;
        flowCounter = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final boolean isEnabled() {
        int seed = flowCounter + 63;
        flowOffset = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
        return enabled;
    }

    public final boolean isStarted() {
        int counter = flowCounter;
        boolean result = started;
        flowOffset = (counter + 121) % 128;
        return result;
    }

    public final TypedValue2 markStarted() {
        int offset = flowOffset;
        started = true;
        flowCounter = (offset + 9) % 128;
        return this;
    }

    public final TypedValue2 markFinished() {
        int counter = flowCounter;
        flowOffset = (counter + 71) % 128;
        finished = true;
        int seed = counter + 99;
        flowOffset = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Passes an Integer, Long or Double through unchanged and returns null for any other type,
     * including Float, Short or a numeric String; for example new TypedValue2(5L).getNumber()
     * returns the Long 5, while new TypedValue2("5") gives null.
     */
    public final Number getNumber() {
        int counter = flowCounter;
        int seed = counter + 51;
        flowOffset = seed % 128;
        boolean isInteger;
        if (seed % 2 == 0) {
            isInteger = value instanceof Integer;
            // always throws ArithmeticException
            int unused = 26 / 0;
        } else {
            isInteger = value instanceof Integer;
        }
        if (isInteger) {
            Integer number = (Integer) value;
            counter += 11;
            flowOffset = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return number;
        }
        Number number = null;
        if (value instanceof Long) {
            number = (Long) value;
        } else if (value instanceof Double) {
            number = (Double) value;
        }
        return number;
    }

    /**
     * Booleans are returned as they are, Integer, Long and Double count as true when non-zero,
     * Strings count as true when non-empty, and any other object counts as true; for example
     * Integer 0 gives false and a JSONObject gives true.
     */
    public final boolean asBoolean() {
        int offset = flowOffset;
        int seed = offset + 49;
        int next = seed % 128;
        flowCounter = next;
        if (seed % 2 != 0) {
            // always throws ArithmeticException
            int unused = 1 / 0;
        }
        if (value == null) {
            next += 13;
            flowOffset = next % 128;
            return next % 2 == 0;
        }

        if (value instanceof Boolean) {
            return (Boolean) value;
        }

        if (value instanceof Integer) {
            return (Integer) value != 0;
        }

        if (value instanceof Long) {
            offset += 125;
            flowCounter = offset % 128;
            return (Long) value != 0L;
        }

        if (value instanceof Double) {
            // Numeric comparison with 0: -0.0 equals 0 and so yields false, while NaN never equals
            // 0 and so yields true.
            if ((Double) value != 0) {
                flowOffset = (flowCounter + 21) % 128;
                return true;
            }
            return false;
        }

        if (value instanceof String) {
            // TextUtils.isEmpty treats null and "" as empty, so a string of only spaces such as "
            // " still returns true.
            if (!TextUtils.isEmpty((String) value)) {
                flowOffset = (flowCounter + 105) % 128;
                flowCounter = (flowOffset + 109) % 128;
                return true;
            }
            return false;
        }

        return true;
    }

    /**
     * Unlike the mark methods this can also set the flag back to false; returns this for chaining.
     */
    public final TypedValue2 setEnabled(boolean newValue) {
        int counter = flowCounter;
        int seed = counter + 115;
        flowOffset = seed % 128;
        if (seed % 2 == 0) {
            enabled = newValue;
            // always throws ArithmeticException
            int unused = 28 / 0;
        } else {
            enabled = newValue;
        }
        counter += 115;
        flowOffset = counter % 128;
        if (counter % 2 == 0) {
            // always throws ArithmeticException
            int unused = 99 / 0;
        }
        return this;
    }

    public final Object getValue() {
        int counter = flowCounter;
        Object result = value;
        flowOffset = (counter + 11) % 128;
        return result;
    }

    /**
     * Only String values get the two decoded strings around them; null and other objects go
     * through String.valueOf, so a null value prints as "null".
     */
    @Override
    public final String toString() {
        int seed = flowOffset + 1;
        flowCounter = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        if (value instanceof String) {
            String text = decodeText(null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, null, "").intern() + value + decodeText(null, ExpandableListView.getPackedPositionChild(0L) + 128, null, "").intern();
            flowOffset = (flowCounter + 109) % 128;
            return text;
        }
        return String.valueOf(value);
    }

    /**
     * Reads one input chosen by the static flags: bytesText is checked first, then chars, then
     * codes. It walks that input from its last element to its first, so the output order is the
     * reverse of the input order; for a 3-element input, output[0] comes from element 2. Each
     * element, shifted by offset, indexes the alphabet, and charOffset is subtracted from the
     * entry found there.
     */
    private static String decodeText(String chars, int offset, int[] codes, String bytesText) {
        // ISO-8859-1 maps each char below 256 to one byte, but Java bytes are signed, so chars
        // from 128 to 255 become negative values before offset is added.
        byte[] text = bytesText != null ? bytesText.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] inputChars = chars != null ? chars.toCharArray() : null;
        String output;
        // The loop index and length are kept in SharedState2's static fields rather than in
        // locals, so callers must hold this lock or they would overwrite each other's position.
        synchronized (SharedState2.lock) {
            char[] alphabet = TypedValue2.alphabet;
            int base = charOffset;
            if (fromBytes) {
                // The assignment also records the input length in sharedCounter, which serves as
                // the loop bound and as the base for the reversed index.
                char[] identifier = new char[SharedState2.sharedCounter = text.length];
                int value;
                for (SharedState2.sharedValue = 0; SharedState2.sharedValue < SharedState2.sharedCounter; SharedState2.sharedValue += 1) {
                    value = alphabet[(text[(SharedState2.sharedCounter - 1 - SharedState2.sharedValue)] + offset)] - base;
                    identifier[SharedState2.sharedValue] = ((char) value);
                }
                return new String(identifier);
            }
            if (fromChars) {
                char[] identifier = new char[SharedState2.sharedCounter = inputChars.length];
                int value;
                for (SharedState2.sharedValue = 0; SharedState2.sharedValue < SharedState2.sharedCounter; SharedState2.sharedValue += 1) {
                    value = alphabet[(inputChars[(SharedState2.sharedCounter - 1 - SharedState2.sharedValue)] - offset)] - base;
                    identifier[SharedState2.sharedValue] = ((char) value);
                }
                return new String(identifier);
            }
            char[] identifier = new char[SharedState2.sharedCounter = codes.length];
            int value;
            for (SharedState2.sharedValue = 0; SharedState2.sharedValue < SharedState2.sharedCounter; SharedState2.sharedValue += 1) {
                value = alphabet[(codes[(SharedState2.sharedCounter - 1 - SharedState2.sharedValue)] - offset)] - base;
                identifier[SharedState2.sharedValue] = ((char) value);
            }
            output = new String(identifier);
        }
        return output;
    }
}
