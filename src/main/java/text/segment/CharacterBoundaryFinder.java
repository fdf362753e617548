/*
 * Answers boundary queries with a character BreakIterator.
 */
package text.segment;

import java.text.BreakIterator;

/**
 * Character boundary finder based on {@link BreakIterator}.
 */
public final class CharacterBoundaryFinder extends BoundaryFinderBase {

    private final CharSequence text;
    private final BreakIterator iterator;

    public CharacterBoundaryFinder(CharSequence text) {
        this.text = text;
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        // The iterator gets a String copy made here, so later edits to a mutable CharSequence are
        // not seen.
        iterator.setText(text.toString());
        this.iterator = iterator;
    }

    @Override
    public int nextBoundary(int offset) {
        // Past the last boundary this returns BreakIterator.DONE (-1), which BoundaryFinderBase
        // checks for.
        return iterator.following(offset);
    }

    @Override
    public int previousBoundary(int offset) {
        return iterator.preceding(offset);
    }
}
