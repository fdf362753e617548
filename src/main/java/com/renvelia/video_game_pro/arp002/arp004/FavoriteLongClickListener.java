/*
 * Long-pressing a favorite row opens an OK alert asking the user to confirm removal. The confirm
 * handler receives this listener so it can reach the same adapter and holder later.
 */
package com.renvelia.video_game_pro.arp002.arp004;

import android.view.View;

import app.ui.adapter.NormalViewHolder;
import unnamed.DialogUtils;

import app.resources.StringIds;

public class FavoriteLongClickListener implements View.OnLongClickListener {
    public final FavoriteListAdapter adapter;
    public final NormalViewHolder holder;

    public FavoriteLongClickListener(FavoriteListAdapter adapter, NormalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogUtils.showOkAlertDialog(v.getContext(), StringIds.confirm_remove_favorite, new FavoriteDeleteListener(this));
        // Returning true consumes the long press.
        return true;
    }
}
