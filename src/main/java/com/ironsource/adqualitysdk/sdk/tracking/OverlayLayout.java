/*
 * Relative layout that hands every touch event passing through it to its TouchTracker before the
 * normal intercept logic runs, so recording a touch does not change whether the event is
 * intercepted.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class OverlayLayout extends RelativeLayout {
    private TouchTracker owner;

    OverlayLayout( TouchTracker tracker, Context ctx ) {
        super(ctx);
        this.owner = tracker;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        this.owner.dispatchTouch(event);
        return super.onInterceptTouchEvent(event);
    }
}
