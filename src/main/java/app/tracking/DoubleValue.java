/*
 * Wraps a Double so ValueWrapper can hand it back unchanged.
 */
package app.tracking;

public final class DoubleValue extends ValueWrapper {

    public DoubleValue(Double value) {
        super(value);
    }

}
