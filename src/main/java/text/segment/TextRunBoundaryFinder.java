/*
 * Finds boundaries by asking the TextPaint for cursor positions across the whole text, which is
 * read on every call rather than copied.
 */
package text.segment;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * TextRunBoundary finder based on {@link TextPaint#getTextRunCursor(CharSequence, int, int, boolean, int, int)}.
 */
public final class TextRunBoundaryFinder extends BoundaryFinderBase {

    private final CharSequence text;
    private final TextPaint paint;

    public TextRunBoundaryFinder(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public int nextBoundary(int offset) {
        // The context spans the full text and is treated as left-to-right (false). CURSOR_AFTER
        // moves forward from offset, and CURSOR_BEFORE in previousBoundary moves back.
        return paint.getTextRunCursor(text, 0, text.length(),
            false, offset, Paint.CURSOR_AFTER);
    }

    @Override
    public int previousBoundary(int offset) {
        return paint.getTextRunCursor(text, 0, text.length(),
            false, offset, Paint.CURSOR_BEFORE);
    }
}
