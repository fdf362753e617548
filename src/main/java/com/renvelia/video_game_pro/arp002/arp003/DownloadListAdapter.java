/*
 * Adds a view model and a shared loading dialog to the app's download list adapter. Rows are
 * filled by the inherited bindItem, and each gets a long-click listener that carries this adapter
 * and the holder, so the delete flow can reach the view model, the popup and the row position.
 */
package com.renvelia.video_game_pro.arp002.arp003;

import androidx.annotation.NonNull;

import android.app.Dialog;

import app.ui.adapter.GameViewHolder;

public class DownloadListAdapter extends app.ui.adapter.DownloadListAdapter {

    public DownloadViewModel viewModel;
    public Dialog popupView;

    public DownloadListAdapter(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Static access to getItem for the listeners, which call these with their stored adapter.
     */
    public static Object itemAt(DownloadListAdapter adapter, int i) {
        return adapter.getItem(i);
    }

    public static Object itemAtPosition(DownloadListAdapter adapter, int i) {
        return adapter.getItem(i);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder,
                                 int i) {
        // set basic data
        bindItem(holder, i);

        // set long click listener
        holder.binding.getRoot().setOnLongClickListener(
                new LongClickListener(this, holder));
    }

}
