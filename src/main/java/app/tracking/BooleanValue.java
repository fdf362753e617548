/*
 * Wraps a Boolean so ValueWrapper can hand it back unchanged.
 */
package app.tracking;

public final class BooleanValue extends ValueWrapper {

    public BooleanValue(Boolean value) {
        super(value);
    }

}
