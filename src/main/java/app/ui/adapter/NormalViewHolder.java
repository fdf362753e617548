/*
 * Row holder over a ChipButtonBinding. bind sets the entry as the model, makes a row click open
 * the game detail screen with the entry's count as EXTRA_GAME_UID, and makes a button click call
 * DialogUtils.showPremiumGate for the entry. setStatus is called separately, once the adapter
 * knows the download state.
 */
package app.ui.adapter;

import app.binding.ChipButtonBinding;
import app.resources.ColorIds;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelia.video_game_pro.arp002.arp005.ARP88GameDetailActivity;

import unnamed.DialogUtils;
import unnamed.RomEntry;

public class NormalViewHolder extends RecyclerView.ViewHolder {

    public ChipButtonBinding binding;

    public NormalViewHolder(ChipButtonBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static NormalViewHolder create(ViewGroup parent) {
        ChipButtonBinding binding = ChipButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NormalViewHolder(binding);
    }

    /**
     * Both listeners are replaced on each bind, so clicks use the entry and activity of the latest
     * bind.
     */
    public void bind(Activity activity, RomEntry entry) {
        binding.setModel(entry);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ARP88GameDetailActivity.class);
                intent.putExtra("EXTRA_GAME_UID", entry.getCount());
                v.getContext().startActivity(intent);
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showPremiumGate(activity, entry);
            }
        });
    }

    public void setStatus(RomEntry entry, boolean v) {
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when the status changes.
        binding.button.setVisibility(v ? View.VISIBLE : View.INVISIBLE);
        // The tint chooses between the ids that ColorIds aliases as icon_active and icon_inactive:
        // getDownloads of 3 gives color_7f060058, and 2 or less gives color_7f06005c.
        binding.button.setIconTintResource(entry.getDownloads() > 2L ? ColorIds.color_7f060058 : ColorIds.color_7f06005c);
    }
}
