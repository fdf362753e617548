/*
 * Walks the WordIterator's boundaries and skips those that touch whitespace: a start must sit
 * before a non-whitespace character, and an end must sit just after one. Each method loops until
 * it finds such a boundary or gets -1.
 */
package text.segment;

/**
 * Finds segment boundaries from word boundaries, skipping whitespace.
 */
public final class WhitespaceBoundaryFinder implements QuerySession {

    private final CharSequence text;
    private final WordIterator iterator;

    public WhitespaceBoundaryFinder(
        CharSequence text,
        WordIterator iterator
    ) {
        this.text = text;
        this.iterator = iterator;
    }

    @Override
    public int nextStartBoundary(int offset) {
        while (true) {
            offset = iterator.nextBoundary(offset);
            // The text end can't start a segment, and charAt(length) would throw. For example, in
            // "ab cd", if the iterator yields 2 and then 3, the space at 2 is skipped and 3 is
            // returned.
            if (offset == -1
                || offset == text.length()) return -1;

            char ch = text.charAt(offset);
            if (!Character.isWhitespace(ch)) {
                return offset;
            }
        }
    }

    @Override
    public int previousStartBoundary(int offset) {
        while (true) {
            offset = iterator.previousBoundary(offset);
            if (offset == -1) return -1;

            char ch = text.charAt(offset);
            if (!Character.isWhitespace(ch)) {
                return offset;
            }
        }
    }

    @Override
    public int nextEndBoundary(int offset) {
        while (true) {
            offset = iterator.nextBoundary(offset);
            if (offset == -1) return -1;

            // An end is judged by the character just before it.
            char ch = text.charAt(offset - 1);
            if (!Character.isWhitespace(ch)) {
                return offset;
            }
        }
    }

    @Override
    public int previousEndBoundary(int offset) {
        while (true) {
            offset = iterator.previousBoundary(offset);
            // Offset 0 has no character before it, so it cannot end a segment.
            if (offset == -1
                || offset == 0) return -1;

            char ch = text.charAt(offset - 1);
            if (!Character.isWhitespace(ch)) {
                return offset;
            }
        }
    }
}
