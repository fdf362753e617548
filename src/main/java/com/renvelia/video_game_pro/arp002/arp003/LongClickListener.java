/*
 * A long press on a download row opens a delete confirmation dialog. The dialog's confirm handler
 * gets this listener, and through it the adapter and holder, together with the pressed view.
 */
package com.renvelia.video_game_pro.arp002.arp003;

import android.view.View;

import app.ui.adapter.GameViewHolder;
import unnamed.DialogUtils;

import app.resources.StringIds;

public class LongClickListener implements View.OnLongClickListener {
    public final DownloadListAdapter adapter;
    public final GameViewHolder holder;

    public LongClickListener(DownloadListAdapter adapter,
                             GameViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Returns true so the long press is consumed and no ordinary click follows.
     */
    @Override
    public boolean onLongClick(View view) {
        // show delete confirm dialog
        DialogUtils.showOkAlertDialog(
                view.getContext(),
                StringIds.DELETE_CONFIRM,
                new ClickListener(this, view));
        // consume this event
        return true;
    }
}
