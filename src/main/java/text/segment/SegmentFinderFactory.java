/*
 * Singleton that wraps a QuerySession in a SegmentFinderAdapter and passes the result through
 * SegmentFinderCompat.asSegmentFinder.
 */
package text.segment;

import android.text.SegmentFinder;

import compat.SegmentFinderCompat;

public final class SegmentFinderFactory {

    public static final SegmentFinderFactory INSTANCE = new SegmentFinderFactory();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private SegmentFinderFactory() {}

    public final SegmentFinder createSegmentFinder(QuerySession session) {
        return SegmentFinderCompat.asSegmentFinder(new SegmentFinderAdapter(session));
    }

}
