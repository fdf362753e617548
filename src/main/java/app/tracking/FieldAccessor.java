/*
 * Pairs a reflected Field with a value, read through two getters.
 */
package app.tracking;

import java.lang.reflect.Field;

public interface FieldAccessor {

    Field getField();

    Object getValue();
}
