/*
 * Predicate on a FieldAccessor; returning true means the accessor is accepted.
 */
package app.tracking;

public interface FieldFilter {

    boolean accept(FieldAccessor accessor);
}
