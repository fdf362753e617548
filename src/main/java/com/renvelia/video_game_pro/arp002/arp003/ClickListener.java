/*
 * Handles the confirm press of the delete dialog opened by LongClickListener. It checks that the
 * row still has an item, shows a loading popup kept on the adapter, then passes the entry to
 * HostConfig.handleEntry with a DismissCallback that reloads the list and hides the popup.
 */
package com.renvelia.video_game_pro.arp002.arp003;

import android.content.DialogInterface;
import android.view.View;

import unnamed.RomEntry;

import unnamed.DialogUtils;
import unnamed.HostConfig;

public class ClickListener implements DialogInterface.OnClickListener {
    public final LongClickListener longClickListener;
    public final View view;

    public ClickListener(LongClickListener longClickListener,
                         View view) {
        this.longClickListener = longClickListener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog can outlive its row, so a position of -1, meaning the holder has left the
        // adapter, or an empty slot stops the deletion.
        if (longClickListener.holder.getAdapterPosition() == -1
                || DownloadListAdapter.itemAt(longClickListener.adapter,
                longClickListener.holder.getAdapterPosition())
                == null) {
            // do nothing if no item is found in adapter
            return;
        }

        // show loading popup
        if (longClickListener.adapter.popupView == null) {
            // The popup is created once and kept on the adapter, and later deletions reuse it by
            // calling show.
            longClickListener.adapter.popupView = DialogUtils.createMessageDialog(
                    view.getContext(), true, 0);
        } else {
            longClickListener.adapter.popupView.show();
        }

        // delete download
        HostConfig.handleEntry(
                view.getContext(),
                (RomEntry) DownloadListAdapter.itemAtPosition(longClickListener.adapter,
                        longClickListener.holder.getAdapterPosition()),
                new DismissCallback(this));
    }
}
