package range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of values of type [Int].
 */
public final class IntProgressionIterator extends IntIterator {

    private final int step;
    private final int finalElement;
    private boolean hasNextValue;
    private int nextValue;

    /**
     * Creates a progression iterator with the specified parameters.
     * @param first   first value of progression.
     * @param last    last value of progression (inclusive).
     * @param step    increment of progression.
     */
    public IntProgressionIterator(int first, int last, int step) {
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
    public int nextInt() {
        int value = nextValue;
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
