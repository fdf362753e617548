/*
 * Abstract paged RecyclerView adapter whose rows pair a RomEntry with a ProgressButton tied to a
 * Fetch download. DiffUtil keys rows by getCount through diffCallback. bindItem binds the entry,
 * asks Fetch for the entry's current download to update the button, and installs a listener whose
 * pause, resume, retry and start actions call Fetch and then re-notify the row. onDownloadUpdated,
 * given a changed Download, re-notifies every row whose source matches its URL, so those rows
 * rebind with fresh state.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.renvelia.video_game_pro.arp004.arp001.ProgressButton;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;

import com.tonyodev.fetch2.Fetch;

import java.util.List;

import logging.Logger;

import unnamed.HostConfig;
import unnamed.RomEntry;

public abstract class DownloadListAdapter extends PagedListAdapter<RomEntry, GameViewHolder> {

    /**
     * Identity is getCount alone, while content also compares sources ignoring case. For example,
     * counts 7 and 8 are different items, so DiffUtil reports a removal and an insertion instead
     * of a change.
     */
    public static DiffUtil.ItemCallback<RomEntry> diffCallback = new DiffUtil.ItemCallback<RomEntry>() {
        @Override
        public boolean areContentsTheSame(RomEntry oldItem, RomEntry newItem) {
            return sameContent(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(RomEntry oldItem, RomEntry newItem) {
            return sameItem(oldItem, newItem);
        }

        public boolean sameContent(RomEntry oldItem, RomEntry newItem) {
            return oldItem.getCount() == newItem.getCount() && CommonUtils.isSameTextIgnoreCase(oldItem.getSource(), newItem.getSource());
        }

        public boolean sameItem(RomEntry oldItem, RomEntry newItem) {
            return oldItem.getCount() == newItem.getCount();
        }
    };

    public DownloadListAdapter() {
        super(diffCallback);
    }

    public void onDownloadUpdated(Download download) {
        if (download == null) {
            return;
        }
        List<RomEntry> romEntryList = getCurrentList();
        if (romEntryList == null) {
            return;
        }
        // position counts every element of the list, so it equals each row's adapter position;
        // several rows may match one URL, and each of them is notified.
        int position = 0;
        for (RomEntry item : romEntryList) {
            if (HostConfig.isDownloadable(item) && download.getUrl().equalsIgnoreCase(item.getSource())) {
                // A non-null payload lets the default item animator rebind the same holder instead
                // of cross-fading a copy.
                notifyItemChanged(position, 1);
            }
            position++;
        }
    }

    /**
     * Reads the item at the position argument. A null entry skips binding, but the listener below
     * is still replaced.
     */
    public void bindItem(GameViewHolder holder, int position) {
        // getItem yields null for a paged-list placeholder that has not loaded yet.
        RomEntry entry = getItem(position);
        if (entry != null) {
            holder.bind(entry);
            if (entry.isValid()) {
                Fetch.Impl.getDefaultInstance().getDownload(HostConfig.getDownloadId(entry), new Func2<Download>() {
                    @Override
                    public void call(Download download) {
                        handleDownload(download);
                    }

                    public void handleDownload(Download download) {
                        // The answer arrives asynchronously. Comparing with the position captured
                        // at bind time drops it once the holder has moved or been reused.
                        // NO_POSITION (-1) never matches, so detached holders are skipped too.
                        if (holder.getAdapterPosition() != position) {
                            return;
                        }
                        holder.binding.progressButton.updateFromDownload(download);
                    }
                });
            }
        }
        // A new listener replaces the old one on every bind, so button events act on the entry and
        // holder of the latest bind, even when that entry is null.
        holder.binding.progressButton.setStateChangeListener(new ProgressButton.StateListener() {
            @Override
            public void onPause() {
                if (HostConfig.isDownloadable(entry)) {
                    Fetch.Impl.getDefaultInstance().pause(HostConfig.getDownloadId(entry));
                }
                // Each action re-notifies the row at the holder's current position, so the row
                // rebinds and picks up the new download state.
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }

            @Override
            public void onResume() {
                if (HostConfig.isDownloadable(entry)) {
                    Fetch.Impl.getDefaultInstance().resume(HostConfig.getDownloadId(entry));
                }
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }

            @Override
            public void onRetry() {
                if (HostConfig.isDownloadable(entry)) {
                    Fetch.Impl.getDefaultInstance().retry(HostConfig.getDownloadId(entry));
                }
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }

            @Override
            public void onComplete() {
                // Completion only refreshes the row; no Fetch call is made.
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }

            @Override
            public void onStart() {
                if (HostConfig.isDownloadable(entry)) {
                    // The request comes from HostConfig.createRequest, and the row refresh below
                    // runs without waiting for either Fetch callback.
                    Fetch.Impl.getDefaultInstance().enqueue(HostConfig.createRequest(entry), new Func<Request>() {
                        @Override
                        public void call(Request request) {
                            handleRequest(request);
                        }

                        public void handleRequest(Request request) {
                        }
                    }, new Func<com.tonyodev.fetch2.Error>() {
                        @Override
                        public void call(com.tonyodev.fetch2.Error error) {
                            handleError(error);
                        }

                        public void handleError(com.tonyodev.fetch2.Error error) {
                        }
                    });
                }
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }
        });
        Logger.debug("onBindViewHolder position = %s", holder.getAdapterPosition());
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GameViewHolder.create(parent);
    }
}
