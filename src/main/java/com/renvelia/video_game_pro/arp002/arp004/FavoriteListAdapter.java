package com.renvelia.video_game_pro.arp002.arp004;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.adapter.NormalListAdapter;
import app.ui.adapter.NormalViewHolder;
import unnamed.RomEntry;

public class FavoriteListAdapter extends NormalListAdapter {
    /**
     * Rows match by id. A row redraws only when its id or favorite flag changes, because no other
     * field of RomEntry is compared.
     */
    public static DiffUtil.ItemCallback<RomEntry> diffCallback2 = new DiffUtil.ItemCallback<RomEntry>() {
        @Override
        public boolean areItemsTheSame(@NonNull RomEntry oldItem, @NonNull RomEntry newItem) {
            return oldItem.getUid() == newItem.getUid();
        }
        @Override
        public boolean areContentsTheSame(@NonNull RomEntry oldItem, @NonNull RomEntry newItem) {
            return oldItem.getUid() == newItem.getUid() &&
                    oldItem.isFavorite() == newItem.isFavorite() ;
        }
    };
    public FavoriteViewModel viewModel;

    public FavoriteListAdapter(FavoriteViewModel viewModel) {
        super(diffCallback2);
        this.viewModel = viewModel;
    }

    // Gives the listener classes access to the adapter's protected item lookup.
    public static Object getItemAt(FavoriteListAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    /**
     * Static accessor so the delete listener can reach the view model through the adapter it
     * holds.
     */
    public static FavoriteViewModel getViewModel(FavoriteListAdapter adapter) {
        return adapter.viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
        bindNormalItem(holder, position);
        // A fresh listener is set on every bind so it holds the holder now showing this row.
        holder.binding.getRoot().setOnLongClickListener(new FavoriteLongClickListener(this, holder));
    }
}
