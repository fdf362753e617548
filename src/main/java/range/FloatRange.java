package range;

/**
 * A range of values of type `Float`.
 */
final class FloatRange implements ComparableRange {
    private final float start;
    private final float endInclusive;

    /**
     * Creates a range from the specified [start] and [endInclusive] values.
     */
    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /**
     * Checks if the specified [value] belongs to this range.
     */
    public boolean containsFloat(float value) {
        return value >= start && value <= endInclusive;
    }

    /**
     * The maximum value in the range.
     */
    @Override
    public Float getEndInclusive() {
        return endInclusive;
    }

    @Override
    public boolean lessThanOrEqual(Comparable a, Comparable b) {
        // Both arguments must be Numbers; any other Comparable throws ClassCastException.
        return lessThanOrEqual(((Number) a).floatValue(), ((Number) b).floatValue());
    }

    @Override
    public boolean contains(Comparable value) {
        return containsFloat(((Number) value).floatValue());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FloatRange) {
            // Any two empty ranges are equal whatever their bounds; for example, 2..1 equals 5..0.
            return isEmpty()
                    && ((FloatRange) o).isEmpty()
                    ||
                    (start == ((FloatRange) o).start
                            && endInclusive == ((FloatRange) o).endInclusive);
        }
        return false;
    }

    /**
     * The minimum value in the range.
     */
    @Override
    public Float getStart() {
        return start;
    }

    /**
     * Checks whether the specified [a] value is less than or equal to [b] value.
     */
    public boolean lessThanOrEqual(float a, float b) {
        return a <= b;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as equal.
        return isEmpty()
                ? -1
                : 31 * Float.floatToIntBits(start) + Float.floatToIntBits(endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // Empty when start > end. A NaN bound also makes the range empty, because every comparison
        // with NaN is false.
        return !lessThanOrEqual(start, endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
