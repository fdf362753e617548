package range;

/**
 * A range between two points [start] and [endInclusive].
 */
public interface ClosedRange {
    /** The minimum value in the range. */
    Comparable getStart();

    /**
     * The maximum value in the range.
     */
    Comparable getEndInclusive();

    /**
     * Checks whether the range is empty.
     */
    boolean isEmpty();
}
