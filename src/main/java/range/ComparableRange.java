package range;

/**
 * A closed range whose bounds can be compared with each other.
 */
public interface ComparableRange extends ClosedRange {

    /**
     * Checks whether the specified [a] value is less than or equal to [b] value.
     */
    boolean lessThanOrEqual(Comparable a, Comparable b);

    /**
     * Checks whether the specified [value] belongs to this range.
     */
    boolean contains(Comparable value);

    /**
     * Checks whether this range is empty.
     */
    @Override
    boolean isEmpty();
}
