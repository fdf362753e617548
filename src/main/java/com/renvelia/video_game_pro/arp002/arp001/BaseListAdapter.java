/*
 * Shows a paged list of games in which each row has a progress button that controls a download
 * through the shared FetchManager instance. diffCallback lets the paging adapter match rows by uid
 * and treat a row as unchanged while its url stays the same. onBindViewHolder binds the holder and
 * looks up any stored download asynchronously. It also installs a button listener whose start,
 * pause, resume and cancel actions go to the download manager before asking for a partial redraw.
 * updateDownload receives download progress from outside, finds the rows with the same url and
 * asks for the same partial redraw.
 */
package com.renvelia.video_game_pro.arp002.arp001;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import model.GameDetail;

import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.renvelia.video_game_pro.arp003.DownloadUtils;
import com.renvelia.video_game_pro.arp004.arp001.ProgressButton;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;

import java.util.List;

import downloader.FetchManager;

import callback.DownloadCallback;
import callback.ValueCallback;

import logger.AppLog;

public class BaseListAdapter extends PagedListAdapter<GameDetail,
        BaseListViewHolder> {

    /**
     * Shared static callback: uid decides whether two entries are the same row, so a row keeps its
     * holder when pages reload, and contents also compare urls through CommonUtils.isSameUrl, so a
     * changed url makes the row bind again.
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

    public BaseListAdapter() {
        // Hands diffCallback to the paging adapter, so a newly submitted paged list is compared
        // with the current one and only changed rows are redrawn.
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseListViewHolder holder,
                                 int i) {
        // Reads the item at the bound index i. The item
        // may be null, as for a paging placeholder, and then only the listener below is set.
        GameDetail item = getItem(i);
        if (item != null) {
            holder.bind(item);

            // set download
            if (item.hasDownload()) {
                // Looks up the stored download by its id; the button shows it only if the
                // holder still shows this item when the callback runs.
                FetchManager.instance.get().fetchDownload(
                        DownloadUtils.getDownloadId(item),
                        new DownloadCallback<Download>() {
                            @Override
                            public void onDownload(Download download) {
                                // The lookup answers later, and by then the holder may have been
                                // recycled for another row, so the position is read again and the
                                // uid is compared. If the holder was bound to uid 5 and then
                                // rebound to uid 9 before the answer came, getItem(pos) gives uid
                                // 9 and the button is left alone.
                                int pos = holder.getAdapterPosition();
                                GameDetail current = pos == RecyclerView.NO_POSITION
                                        ? null : getItem(pos);
                                if (current != null && current.getUid() == item.getUid()) {
                                    holder.binding.progressButton.setDownload(download);
                                }
                            }
                        });
            }
        }
        // Set on every bind, placeholders included, so a recycled holder never keeps the listener
        // of the item it showed before; each action first asks DownloadUtils.isDownloadable about
        // the item captured at this bind.
        holder.binding.progressButton.setStateChangeListener(
                new ProgressButton.StateChangeListener() {
                    @Override
                    public void onUpdate() {
                        // Payload 1 asks RecyclerView to rebind this row in place, and since this
                        // adapter does not override the payload variant of onBindViewHolder, the
                        // full bind above runs again and reloads the download state.
                        notifyItemChanged(holder.getAdapterPosition(), 1);
                    }

                    @Override
                    public void onCancel() {
                        if (DownloadUtils.isDownloadable(item)) {
                            // Removes the stored download by the id derived from the item, so the
                            // next bind's lookup no longer finds it.
                            FetchManager.instance.get().remove(
                                    DownloadUtils.getDownloadId(item));
                        }

                        // notify item change
                        notifyItemChanged(holder.getAdapterPosition(), 1);
                    }

                    @Override
                    public void onStart() {
                        if (DownloadUtils.isDownloadable(item)) {
                            // Both result callbacks ignore their values, so progress after
                            // enqueueing reaches the list only through updateDownload or a later
                            // bind.
                            FetchManager.instance.get().enqueue(
                                    DownloadUtils.getRequest(item),
                                    new ValueCallback<Request>() {
                                        @Override
                                        public void onValue(Request request) {
                                            // do nothing here
                                        }
                                    },
                                    new ValueCallback<com.tonyodev.fetch2.Error>() {
                                        @Override
                                        public void onValue(com.tonyodev.fetch2.Error error) {
                                            // do nothing here
                                        }
                                    }
                            );
                        }

                        // notify item change
                        notifyItemChanged(holder.getAdapterPosition(), 1);
                    }

                    @Override
                    public void onPause() {
                        if (DownloadUtils.isDownloadable(item)) {
                            FetchManager.instance.get().pause(
                                    DownloadUtils.getDownloadId(item));
                        }

                        // notify item change
                        notifyItemChanged(holder.getAdapterPosition(), 1);
                    }

                    @Override
                    public void onResume() {
                        if (DownloadUtils.isDownloadable(item)) {
                            FetchManager.instance.get().resume(
                                    DownloadUtils.getDownloadId(item));
                        }

                        // notify item change
                        notifyItemChanged(holder.getAdapterPosition(), 1);
                    }
                });
        AppLog.log("onBindViewHolder position = %s",
                holder.getAdapterPosition());
    }

    @NonNull
    @Override
    public BaseListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                 int i) {
        return BaseListViewHolder.create(viewGroup);
    }

    /**
     * Does nothing for a null download or when no list is loaded. Otherwise it scans every loaded
     * item, compares urls ignoring case, and asks for a partial rebind at each match, so two items
     * sharing one url both redraw; matches at indices 3 and 7 give notifyItemChanged(3, 1) and
     * notifyItemChanged(7, 1).
     */
    public void updateDownload(Download download) {
        if (download == null) {
            return;
        }
        List<GameDetail> list = getCurrentList();
        if (list == null) {
            return;
        }
        int index = 0;
        for (GameDetail item : list) {
            if (DownloadUtils.isDownloadable(item)
                    && download.getUrl().equalsIgnoreCase(item.getUrl())) {
                notifyItemChanged(index, 1);
            }
            // Advanced for every item, matching or not, so it stays equal to the item's position
            // in the list.
            index++;
        }
    }
}
