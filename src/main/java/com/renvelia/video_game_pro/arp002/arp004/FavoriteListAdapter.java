package com.renvelia.video_game_pro.arp002.arp004;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import model.GameDetail;

import com.renvelia.video_game_pro.arp002.arp001.BaseNormalListAdapter;
import com.renvelia.video_game_pro.arp002.arp001.BaseNormalViewHolder;

public class FavoriteListAdapter extends BaseNormalListAdapter {
    /**
     * Rows match by id. A row redraws only when its id or favorite flag changes, because no other
     * field of GameDetail is compared.
     */
    public static DiffUtil.ItemCallback<GameDetail> diffCallback2 = new DiffUtil.ItemCallback<GameDetail>() {
        @Override
        public boolean areItemsTheSame(@NonNull GameDetail oldItem, @NonNull GameDetail newItem) {
            return oldItem.getId() == newItem.getId();
        }
        @Override
        public boolean areContentsTheSame(@NonNull GameDetail oldItem, @NonNull GameDetail newItem) {
            return oldItem.getId() == newItem.getId() &&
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
    public void onBindViewHolder(@NonNull BaseNormalViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A fresh listener is set on every bind so it holds the holder now showing this row.
        holder.binding.getRoot().setOnLongClickListener(new FavoriteLongClickListener(this, holder));
    }
}
