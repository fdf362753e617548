/*
 * Callbacks that receive a view when it is attached and when it is detached.
 */
package app.tracking;

import android.view.View;

public interface ViewAttachListener {
    void onViewAttached(View attachedView);

    void onViewDetached(View detachedView);
}
