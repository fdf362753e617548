/*
 * Derives the four QuerySession queries from nextBoundary and previousBoundary, where -1 means
 * none. Start and previous-end queries also require a second boundary beyond the first.
 */
package text.segment;

/**
 * Boundary finder base.
 */
public abstract class BoundaryFinderBase implements QuerySession {

    public abstract int nextBoundary(int offset);

    public abstract int previousBoundary(int offset);

    @Override
    public int nextStartBoundary(int offset) {
        offset = nextBoundary(offset);
        if (offset == -1) {
            return -1;
        }
        // A boundary counts as a start only if another one follows it. In a two-character text,
        // offset 1 gives boundary 2; nothing follows, so the result is -1.
        int bound = nextBoundary(offset);
        if (bound == -1) {
            return -1;
        }
        return offset;
    }

    @Override
    public int previousStartBoundary(int offset) {
        return previousBoundary(offset);
    }

    @Override
    public int nextEndBoundary(int offset) {
        return nextBoundary(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        offset = previousBoundary(offset);
        if (offset == -1) {
            return -1;
        }
        // This is the mirror case: the boundary found must itself have a boundary before it.
        int bound = previousBoundary(offset);
        if (bound == -1) {
            return -1;
        }
        return offset;
    }
}
