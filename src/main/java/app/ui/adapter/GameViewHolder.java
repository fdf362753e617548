/*
 * Row holder over a ChipProgressBinding. create inflates the layout, and bind sets the entry as
 * the binding's model and makes a row click open the game detail screen with the entry's count as
 * EXTRA_GAME_UID.
 */
package app.ui.adapter;

import app.binding.ChipProgressBinding;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelia.video_game_pro.arp002.arp005.ARP88GameDetailActivity;

import unnamed.RomEntry;

public class GameViewHolder extends RecyclerView.ViewHolder {

    public ChipProgressBinding binding;

    public GameViewHolder(ChipProgressBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static GameViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the layout params resolve against it.
        ChipProgressBinding binding = ChipProgressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GameViewHolder(binding);
    }

    public void bind(RomEntry item) {
        binding.setModel(item);
        // The click listener is replaced on each bind, so a recycled row opens the entry it
        // currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ARP88GameDetailActivity.class);
                intent.putExtra("EXTRA_GAME_UID", item.getCount());
                v.getContext().startActivity(intent);
            }
        });
    }
}
