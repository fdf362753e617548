/*
 * Models an expression that reads a named field from the value of another expression. read
 * evaluates the inner expression, then either asks a BridgeHost result for the property by name or
 * reads a field declared on the value's runtime class by reflection. Any reflective failure
 * becomes a wrapped null. equals and hashCode are built from the inner expression and the field
 * name. toString joins the inner text, a decoded separator and the name. Every method also
 * advances two static counters shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;

public final class FieldReference extends Expression {
    /**
     * Four 16-bit key words mixed into each round of decodeChars.
     */
    private static char maskA = '\u0215';
    private static char maskB = '\ue4fc';
    private static char maskC = '\ue224';
    private static char maskD = '\ud714';
    /**
     * Counters stepped modulo 128 by the methods below; they are static, so all instances and
     * threads write the same pair.
     */
    private static int stateSlot;
    private static int lastState = 1;
    /**
     * Expression whose evaluated value is the object the field is read from.
     */
    private final Expression inner;
    private final String fieldName;

    public FieldReference(Expression inner, String field) {
        this.inner = inner;
        this.fieldName = field;
    }

    // Decodes pairs of chars with 16 rounds of a TEA-like cipher.
    private static String decodeChars(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        // The lock guards the shared static counter, which acts as the loop index, so two
        // concurrent decodes cannot interleave.
        synchronized (DecodeState.LockedCounterState.lock) {
            char[] result = new char[chars.length];
            DecodeState.LockedCounterState.counter = 0;
            char[] block = new char[2];
            // Two chars are consumed per step, so the input length must be even or the read of
            // counter + 1 runs past the end.
            while (DecodeState.LockedCounterState.counter < chars.length) {
                block[0] = chars[DecodeState.LockedCounterState.counter];
                block[1] = chars[DecodeState.LockedCounterState.counter + 1];
                // sum starts at 58224 and drops by 40503 per round in int arithmetic; the char
                // casts keep only the low 16 bits of each half.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The second half is updated first, using the first half, and then the first
                    // half is updated using the new second half, so the two updates must stay in
                    // this order.
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ ((block[0] << 4) + maskC) ^ ((block[0] >>> 5) + maskD)));
                    block[0] = (char) (block[0] - (((block[1] >>> 5) + maskB) ^ ((block[1] + sum) ^ ((block[1] << 4) + maskA))));
                    sum -= 40503;
                }
                result[DecodeState.LockedCounterState.counter] = block[0];
                result[DecodeState.LockedCounterState.counter + 1] = block[1];
                DecodeState.LockedCounterState.counter += 2;
            }
            // Only the first length chars are kept, so length may not exceed the input length.
            return new String(result, 0, length);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.tracking.Expression
    public final DecodeState.TypedValue2 read(DecodeState.Callback2 callback, BridgeHost bridgeHost) {
        lastState = (stateSlot + 125) % 128;
        // The inner expression is evaluated on every read; nothing is cached.
        Object value = this.inner.evaluate(callback, bridgeHost).getValue();
        // BridgeHost values resolve the name through getProperty instead of reflection.
        if (value instanceof BridgeHost) {
            DecodeState.TypedValue2 typedValue = new DecodeState.TypedValue2(((BridgeHost) value).getProperty(this.fieldName));
            stateSlot = (lastState + 21) % 128;
            return typedValue;
        }
        try {
            // getDeclaredField sees only fields declared on the runtime class itself, not
            // inherited ones. A null value throws NullPointerException here, and the catch below
            // absorbs it.
            return new DecodeState.TypedValue2(value.getClass().getDeclaredField(this.fieldName).get(value));
        } catch (Exception e) {
            // A missing field, denied access or null value all yield a wrapper holding null rather
            // than an exception.
            return new DecodeState.TypedValue2(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FieldReference fieldReference = (FieldReference) obj;
        // Compares inner expressions so that two null ones count as equal.
        Expression expression = this.inner;
        if (expression != null) {
            stateSlot = (lastState + 31) % 128;
            if (!expression.equals(fieldReference.inner)) {
                stateSlot = (lastState + 49) % 128;
                return false;
            }
        } else if (fieldReference.inner != null) {
            return false;
        }
        String name = this.fieldName;
        String otherName = fieldReference.fieldName;
        // A non-null name matches only an equal string.
        if (name != null) {
            return name.equals(otherName);
        }
        if (otherName == null) {
            int next = lastState + 29;
            stateSlot = next % 128;
            return next % 2 == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int next = stateSlot + 43;
        lastState = next % 128;
        int innerHash;
        if (next % 2 == 0) {
            Expression expression = this.inner;
            int trap = 54 / 0;
            innerHash = expression == null ? 0 : this.inner.hashCode();
        } else {
            innerHash = this.inner == null ? 0 : this.inner.hashCode();
        }
        // Standard 31-multiplier combination with nulls counted as 0; for an inner hash of 2 and
        // name "a" (hash 97) the result is 2*31+97 = 159.
        int result = innerHash * 31;
        String str = this.fieldName;
        int hashCode = result + (str != null ? str.hashCode() : 0);
        stateSlot = (lastState + 23) % 128;
        return hashCode;
    }

    @Override
    public final String toString() {
        // inner must be non-null here, since its toString is called directly.
        String text = new StringBuilder().append(this.inner.toString()).append(decodeChars("", 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern()).append(this.fieldName).toString();
        int next = lastState + 93;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            int trap = 12 / 0;
        }
        return text;
    }
}
