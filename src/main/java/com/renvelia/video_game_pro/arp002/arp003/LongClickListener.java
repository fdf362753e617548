package com.renvelia.video_game_pro.arp002.arp003;

import android.view.View;

import com.renvelia.video_game_pro.arp002.arp001.BaseListViewHolder;
import com.renvelia.video_game_pro.arp003.DialogUtils;

import app.resources.StringIds;

/**
 * Long press opens the delete confirmation. It keeps the holder, not an item, so the confirm
 * handler resolves the row's item at tap time.
 */
public class LongClickListener implements View.OnLongClickListener {
    public final DownloadListAdapter adapter;
    public final BaseListViewHolder holder;

    public LongClickListener(DownloadListAdapter adapter,
                             BaseListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // show delete confirm dialog
        DialogUtils.showConfirm(
                view.getContext(),
                StringIds.DELETE_CONFIRM,
                new ClickListener(this, view));
        // consume this event
        return true;
    }
}
