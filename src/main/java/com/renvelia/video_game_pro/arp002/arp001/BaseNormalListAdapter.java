/*
 * Shows a paged list of games without download controls, only an action button that appears once a
 * game's download has completed. Rows are matched by uid and url as in the download list.
 * onBindViewHolder hands the stored activity and the item to the holder, then either hides the
 * action button at once or looks up the stored download and sets the button from its status.
 * updateDownload redraws the rows whose url matches an outside download update and logs how long
 * the scan took.
 */
package com.renvelia.video_game_pro.arp002.arp001;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import model.GameDetail;

import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.renvelia.video_game_pro.arp003.DownloadUtils;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import java.util.List;

import downloader.FetchManager;

import callback.DownloadCallback;

import logger.AppLog;

public class BaseNormalListAdapter extends PagedListAdapter<GameDetail,
        BaseNormalViewHolder> {

    /**
     * Rows are the same when their uids match, and unchanged while the url also matches by
     * CommonUtils.isSameUrl.
     */
    public static DiffUtil.ItemCallback<GameDetail> diffCallback =
            new DiffUtil.ItemCallback<GameDetail>() {
                @Override
                public boolean areItemsTheSame(@NonNull GameDetail oldItem,
                                               @NonNull GameDetail newItem) {
                    return oldItem.getUid() == newItem.getUid();
                }

                @Override
                public boolean areContentsTheSame(@NonNull GameDetail oldItem,
                                                  @NonNull GameDetail newItem) {
                    return oldItem.getUid() == newItem.getUid()
                            && CommonUtils.isSameUrl(oldItem.getUrl(), newItem.getUrl());
                }
            };

    /**
     * Passed to each holder on bind for ads and menus, so it must be set through setActivity
     * before rows are bound, or holders receive null.
     */
    public Activity activity;

    public BaseNormalListAdapter() {
        super(diffCallback);
    }

    /**
     * Lets the creator supply its own rule for comparing items.
     */
    public BaseNormalListAdapter(DiffUtil.ItemCallback<GameDetail> diffCallback) {
        super(diffCallback);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseNormalViewHolder holder, int i) {
        GameDetail item = getItem(i);
        if (item != null) {
            // init holder
            holder.bind(activity, item);

            // set download
            if (item.hasDownload()) {
                FetchManager.instance.get().fetchDownload(
                        DownloadUtils.getDownloadId(item),
                        new DownloadCallback<Download>() {
                            @Override
                            public void onDownload(Download download) {
                                // The holder may have been recycled or removed before the lookup
                                // answers; NO_POSITION is -1, so the check for a negative value
                                // also covers it.
                                int position = holder.getAdapterPosition();
                                if (position < 0 || position >= getItemCount()) {
                                    return;
                                }
                                GameDetail current = getItem(position);
                                if (current == null || current.getUid() != item.getUid()) {
                                    return;
                                }
                                // Only a COMPLETED download counts as done; a null result, when
                                // nothing is stored for the id, also gives false and hides the
                                // action button.
                                boolean isDone =
                                        download != null
                                                && download.getStatus()
                                                == Status.COMPLETED;
                                holder.updateStatus(item, isDone);
                            }
                        });
            } else {
                // Items without a download get the hidden state at once, with no lookup.
                holder.updateStatus(item, false);
            }
        }
        AppLog.log("BaseNormalListAdapter onBindViewHolder position = %s",
                holder.getAdapterPosition());
    }

    @NonNull
    @Override
    public BaseNormalViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                   int i) {
        return BaseNormalViewHolder.create(viewGroup);
    }

    public void updateDownload(Download download) {
        if (download == null) {
            return;
        }
        List<GameDetail> list = getCurrentList();
        if (list == null) {
            return;
        }
        // Start time for the scan's duration, which is logged below.
        long current = System.currentTimeMillis();

        int index = 0;
        for (GameDetail item : list) {
            if (DownloadUtils.isDownloadable(item)
                    && download.getUrl().equalsIgnoreCase(item.getUrl())) {
                notifyItemChanged(index, 1);
            }
            index++;
        }
        AppLog.log("BaseListAdapter updateData time cost = %s",
                System.currentTimeMillis() - current);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
