/*
 * Handles the confirm button of the remove-favorite dialog: it finds the long-pressed row through
 * the listener's adapter and holder, then asks the adapter's view model to remove that game's
 * favorite by uid.
 */
package com.renvelia.video_game_pro.arp002.arp004;

import android.content.DialogInterface;

import unnamed.RomEntry;

public class FavoriteDeleteListener implements DialogInterface.OnClickListener {
    public final FavoriteLongClickListener longClickListener;

    public FavoriteDeleteListener(FavoriteLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The position is read at click time, so a row that shifted after binding still maps
            // to its current item.
            RomEntry game = (RomEntry) FavoriteListAdapter.getItemAt(longClickListener.adapter, longClickListener.holder.getAdapterPosition());
            if (game != null) {
                FavoriteListAdapter.getViewModel(longClickListener.adapter).removeFavorite(game.getUid());
            }
        } catch (Exception | Error e) {

        }
    }
}
