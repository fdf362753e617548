/*
 * Forwards each SegmentFinder query unchanged to the wrapped QuerySession, so a -1 from the
 * session reaches the caller as it is.
 */
package text.segment;

import android.text.SegmentFinder;

/**
 * Adapts a {@link QuerySession} to a {@link SegmentFinder}.
 */
public final class SegmentFinderAdapter extends SegmentFinder {

    final QuerySession session;

    /**
     * Package-private; SegmentFinderFactory creates it.
     */
    SegmentFinderAdapter(QuerySession session) {
        this.session = session;
    }

    @Override
    public int nextStartBoundary(int offset) {
        return session.nextStartBoundary(offset);
    }

    @Override
    public int previousStartBoundary(int offset) {
        return session.previousStartBoundary(offset);
    }

    @Override
    public int nextEndBoundary(int offset) {
        return session.nextEndBoundary(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        return session.previousEndBoundary(offset);
    }
}
