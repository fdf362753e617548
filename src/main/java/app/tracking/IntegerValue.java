/*
 * Wraps an Integer so ValueWrapper can hand it back unchanged.
 */
package app.tracking;

public final class IntegerValue extends ValueWrapper {

    public IntegerValue(Integer value) {
        super(value);
    }

}
