/*
 * Runs on the main looper to add a transparent overlay to a view group, filling it in both
 * directions (-1 is match parent), then registers the layout listener on that group once by
 * removing it before adding it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class OverlayAttachTask extends BaseTask {
    private ViewGroup group;
    private RelativeLayout overlay;
    private View.OnLayoutChangeListener listener;

    OverlayAttachTask(ViewGroup group, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
        this.group = group;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        this.group.addView(this.overlay, new ViewGroup.LayoutParams(-1, -1));
        this.group.removeOnLayoutChangeListener(this.listener);
        this.group.addOnLayoutChangeListener(this.listener);
    }
}
