/*
 * Picks the finder by platform level: TextRunBoundaryFinder from Android Q (API 29) on, otherwise
 * the BreakIterator-based CharacterBoundaryFinder.
 */
package text.segment;

import android.os.Build;
import android.text.TextPaint;

public abstract class BoundaryFinders {

    public static final QuerySession createBoundaryFinder(CharSequence text, TextPaint paint) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ? new TextRunBoundaryFinder(text, paint)
            : new CharacterBoundaryFinder(text);
    }

}
