/*
 * Paged RecyclerView adapter for RomEntry rows that carry a plain chip button instead of a
 * progress button. It uses a count-based diffCallback defined the same way as
 * DownloadListAdapter's and binds rows through bindNormalItem. Each row's button is shown only
 * once Fetch reports the entry's download as COMPLETED. updateData re-notifies rows whose source
 * matches a changed download's URL and logs how long the scan took. setActivity must run before
 * rows bind, because each holder captures the activity at bind time for its button click.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import com.tonyodev.fetch2.Fetch;

import java.util.List;

import logging.Logger;

import unnamed.HostConfig;
import unnamed.RomEntry;

public class NormalListAdapter extends PagedListAdapter<RomEntry, NormalViewHolder> {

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

    /**
     * Captured by each holder at bind time; rows bound before setActivity keep a null activity
     * until they are rebound.
     */
    public Activity activity;

    public NormalListAdapter() {
        super(diffCallback);
    }

    /**
     * Lets a caller supply another diff rule, but handleDownload below still checks rows against
     * the static diffCallback.
     */
    public NormalListAdapter(DiffUtil.ItemCallback<RomEntry> diffCallback) {
        super(diffCallback);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * This is the same linear scan as DownloadListAdapter.onDownloadUpdated: position tracks every
     * element, so it equals the adapter position, and each matching row is notified with payload
     * 1.
     */
    public void updateData(Download download) {
        if (download == null) {
            return;
        }
        List<RomEntry> romEntryList = getCurrentList();
        if (romEntryList == null) {
            return;
        }
        long startTime = System.currentTimeMillis();
        int position = 0;
        for (RomEntry item : romEntryList) {
            if (HostConfig.isDownloadable(item) && download.getUrl().equalsIgnoreCase(item.getSource())) {
                notifyItemChanged(position, 1);
            }
            position++;
        }
        Logger.debug("BaseListAdapter updateData time cost = %s", System.currentTimeMillis() - startTime);
    }

    public void bindNormalItem(NormalViewHolder viewHolder, int position) {
        RomEntry entry = getItem(position);
        // A null placeholder leaves the holder's model, listeners and button state as they were.
        if (entry != null) {
            viewHolder.bind(activity, entry);
            // A valid entry gets its button state from an asynchronous Fetch lookup; an invalid
            // entry has its button hidden at once.
            if (entry.isValid()) {
                Fetch.Impl.getDefaultInstance().getDownload(HostConfig.getDownloadId(entry), new Func2<Download>() {
                    @Override
                    public void call(Download download) {
                        handleDownload(download);
                    }

                    public void handleDownload(Download download) {
                        // The holder is checked by content rather than by position. The answer
                        // still applies if the row moved while showing the same entry, and it is
                        // dropped if the holder now shows another entry.
                        int currentPosition = viewHolder.getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        RomEntry current = getItem(currentPosition);
                        // areContentsTheSame also checks count, which matters here because it is
                        // called directly rather than by DiffUtil. For example, a bound count of 7
                        // against a current count of 8 returns early.
                        if (current == null || !diffCallback.areContentsTheSame(current, entry)) {
                            return;
                        }
                        // A null download or any status other than COMPLETED hides the button.
                        viewHolder.setStatus(entry, download != null && download.getStatus() == Status.COMPLETED);
                    }
                });
            } else {
                viewHolder.setStatus(entry, false);
            }
        }
        Logger.debug("BaseNormalListAdapter onBindViewHolder position = %s", viewHolder.getAdapterPosition());
    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return NormalViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(NormalViewHolder holder, int position) {
        bindNormalItem(holder, position);
    }
}
