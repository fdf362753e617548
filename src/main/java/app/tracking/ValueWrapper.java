/*
 * Holds one fixed value and returns it in a new TypedValue2 each time b is called, ignoring both
 * arguments. Equality and hash code depend on the value and the exact runtime class, so a
 * BooleanValue never equals an IntegerValue.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.B0_2;
import com.ironsource.adqualitysdk.sdk.tracking.V_2;

public abstract class ValueWrapper extends B0_2 {

    private final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }

    @Override
    public final TypedValue2 b(Callback2 callback, V_2 ctx) {
        return new TypedValue2(this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, not instanceof, so different subclasses holding equal values
        // stay unequal.
        if (o == null || getClass() != o.getClass()) return false;

        ValueWrapper ValueWrapper = (ValueWrapper) o;

        return this.value != null ? this.value.equals(ValueWrapper.value) : ValueWrapper.value == null;

    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        // A null value prints as the text "null".
        return "" + value;
    }

}
