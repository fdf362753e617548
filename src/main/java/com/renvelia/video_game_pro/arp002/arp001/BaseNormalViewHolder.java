/*
 * One row of the normal game list. A tap shows an ad unless the activity is ad-free, then opens
 * the game detail screen with the uid in "EXTRA_GAME_UID". The action button opens the item's
 * menu. updateStatus shows the action button only for downloaded items and tints it from the
 * item's state.
 */
package com.renvelia.video_game_pro.arp002.arp001;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.GameDetail;

import com.renvelia.video_game_pro.arp002.arp005.ARP88GameDetailActivity;
import com.renvelia.video_game_pro.arp003.ActivityUtils;
import com.renvelia.video_game_pro.arp003.DialogUtils;
import com.renvelia.video_game_pro.databinding.AbcArpGameNormalListItemBinding;

import ads.AdCallback;
import ads.AdManager;

import res.ColorIds;

public class BaseNormalViewHolder extends RecyclerView.ViewHolder {

    public AbcArpGameNormalListItemBinding binding;

    public BaseNormalViewHolder(@NonNull AbcArpGameNormalListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BaseNormalViewHolder create(ViewGroup viewGroup) {
        AbcArpGameNormalListItemBinding binding = AbcArpGameNormalListItemBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false
        );
        return new BaseNormalViewHolder(binding);
    }

    public void bind(Activity activity, GameDetail item) {
        binding.setItem(item);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen whatever isSuccess says, so a failed or skipped ad still
                // leads to the game.
                AdCallback callback = new AdCallback() {
                    @Override
                    public void onAdResult(boolean isSuccess) {
                        // start GameDetailActivity
                        Intent intent = new Intent(view.getContext(),
                                ARP88GameDetailActivity.class);
                        intent.putExtra("EXTRA_GAME_UID", item.getUid());
                        view.getContext().startActivity(intent);
                    }
                };
                // An ad-free activity skips the ad and calls the callback directly with false.
                if (ActivityUtils.isAdFree(activity)) {
                    callback.onAdResult(false);
                } else {
                    AdManager.getInstance().showAd(activity, callback);
                }
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showMenu(activity, item);
            }
        });
    }

    public void updateStatus(GameDetail item, boolean isDownloaded) {
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when a download completes.
        binding.actionButton.setVisibility(isDownloaded
                ? View.VISIBLE : View.INVISIBLE);
        // A state above 2 gets the active tint: state 3 is tinted active and state 2 inactive.
        binding.actionButton.setIconTintResource(item.getState() > 2L
                ? ColorIds.ICON_ACTIVE
                : ColorIds.ICON_INACTIVE);
    }
}
