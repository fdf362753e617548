package text.segment;

public abstract class WordBoundaryUtils {

    /**
     * Returns the offset of the following word boundary.
     * @param wordIterator the word iterator to query.
     * @param offset       the offset bounding a word
     * @return the following boundary, or [offset] if none was found.
     */
    public static final int nextWordBoundary(WordIterator wordIterator, int offset) {
        int boundary;
        if (wordIterator.isBreakBefore(wordIterator.nextBoundary(offset))) {
            boundary = wordIterator.breakEnd(offset);
        } else {
            boundary = wordIterator.nextWordEnd(offset);
        }
        // -1 means no boundary, so the offset comes back unchanged; callers cannot tell "none
        // found" from "no movement".
        return boundary != -1 ? boundary : offset;
    }

    /**
     * Returns the offset of the preceding word boundary.
     * @param wordIterator the word iterator to query.
     * @param offset       the offset bounding a word
     * @return the preceding boundary, or [offset] if none was found.
     */
    public static final int previousWordBoundary(WordIterator wordIterator, int offset) {
        int boundary;
        if (wordIterator.isBreakAt(wordIterator.previousBoundary(offset))) {
            boundary = wordIterator.breakStart(offset);
        } else {
            boundary = wordIterator.previousWordStart(offset);
        }
        // Same fallback as in nextWordBoundary: a -1 from the iterator returns the offset
        // unchanged.
        return boundary != -1 ? boundary : offset;
    }
}
