/*
 * Forwards each platform action-mode callback to one TextActionModeCallback fixed at construction.
 * Create, prepare and item-click return the delegate's answer unchanged. Destroy drops the
 * ActionMode argument. The content-rect callback converts the delegate's float rectangle into the
 * integer Rect the platform passes in.
 */
package ralderex;

import geometry.FloatRect;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

// Adapter that bridges TextActionModeCallback to the platform's ActionMode.Callback2,
// so platform code can drive these callbacks directly.
public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
    private final TextActionModeCallback delegate;

    public ActionModeCallbackAdapter(TextActionModeCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return delegate.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The delegate's destroy callback takes no mode, so the mode argument is not passed on.
        delegate.onDestroyActionMode();
    }

    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        // The delegate is queried even when outRect turns out to be null.
        final FloatRect rect = delegate.getContentRect();
        // Rect has only int fields, it cannot represent float values.
        if (outRect != null) {
            // Each cast truncates toward zero; for example left 10.7 becomes 10 and right 20.9
            // becomes 20.
            outRect.set(
                (int) rect.getLeft(),
                (int) rect.getTop(),
                (int) rect.getRight(),
                (int) rect.getBottom()
            );
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return delegate.onPrepareActionMode(mode, menu);
    }
}
