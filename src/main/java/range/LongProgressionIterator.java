package range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

/**
 * An iterator over a progression of values of type [Long].
 */
public final class LongProgressionIterator extends LongIterator {

    private final long step;
    private final long finalElement;
    private boolean hasNextValue;
    private long nextValue;

    /**
     * Creates a progression iterator with the specified parameters.
     * @param first   first value of progression.
     * @param last    last value of progression (inclusive).
     * @param step    increment of progression.
     */
    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;

        // Empty when the direction is wrong. For example, first 5, last 1, step 1 yields nothing.
        this.hasNextValue = step > 0 ? first <= last : first >= last;
        this.nextValue = this.hasNextValue ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public long nextLong() {
        long value = nextValue;
        // The end is found by equality, so last must be reachable from first in whole steps. For
        // example, 0..6 step 2 stops after returning 6.
        if (value == finalElement) {
            if (!hasNextValue) throw new NoSuchElementException();
            hasNextValue = false;
        } else {
            nextValue = value + step;
        }
        return value;
    }
}
