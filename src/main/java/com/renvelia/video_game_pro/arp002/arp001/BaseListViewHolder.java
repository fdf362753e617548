/*
 * Holds one inflated download-list row and opens the game detail screen when the row is tapped.
 * create inflates the row without attaching it to the parent, as RecyclerView requires, and bind
 * gives the item to the data-binding layout and sets a click that passes the item's uid as
 * "EXTRA_GAME_UID".
 */
package com.renvelia.video_game_pro.arp002.arp001;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.GameDetail;

import com.renvelia.video_game_pro.arp002.arp005.ARP88GameDetailActivity;
import com.renvelia.video_game_pro.databinding.AbcArpGameDownloadListItemBinding;

public class BaseListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so the adapter can reach the row's progress button directly.
     */
    public AbcArpGameDownloadListItemBinding binding;

    public BaseListViewHolder(@NonNull AbcArpGameDownloadListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BaseListViewHolder create(ViewGroup viewGroup) {
        AbcArpGameDownloadListItemBinding binding = AbcArpGameDownloadListItemBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false
        );
        return new BaseListViewHolder(binding);
    }

    public void bind(GameDetail item) {
        binding.setItem(item);
        // Replaced on each bind so a recycled row opens the game it shows now, not one it showed
        // earlier.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start GameDetailActivity
                Intent intent = new Intent(view.getContext(),
                        ARP88GameDetailActivity.class);
                intent.putExtra("EXTRA_GAME_UID", item.getUid());
                view.getContext().startActivity(intent);
            }
        });
    }
}
