/*
 * Test on Android views: accept returns true for a view that passes the filter.
 */
package app.tracking;

import android.view.View;

public interface ViewFilter {
    boolean accept(View view);
}
