/*
 * Shows RomEntry rows in a RecyclerView list and lets the user act on an entry by long-pressing
 * it. DIFF_CALLBACK decides row identity and content changes when the list is updated. Every bind
 * installs a long-click listener that shows an OK alert dialog. When the dialog is clicked, the
 * listener re-reads the holder's current position and, if an item is still there, hands that
 * RomEntry to HostConfig.handleEntry.
 */
package app.adapters;

import app.resources.StringIds;
import app.ui.adapter.NormalListAdapter;
import app.ui.adapter.NormalViewHolder;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DialogUtils;
import unnamed.HostConfig;
import unnamed.RomEntry;

public class ItemAdapter extends NormalListAdapter {

    /**
     * Shared by every adapter built with the no-argument constructor; it holds no state, so
     * sharing it across instances is harmless.
     */
    public static DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return matchesAll((RomEntry) oldItem, (RomEntry) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return matchesId((RomEntry) oldItem, (RomEntry) newItem);
        }

        // Row identity is keyed on getCount alone, so an entry whose count changes is treated as
        // one row removed and another inserted rather than as a changed row.
        public boolean matchesId(RomEntry oldEntry, RomEntry newEntry) {
            return oldEntry.getCount() == newEntry.getCount();
        }

        // DiffUtil calls this only for rows that matchesId already paired. For example, the same
        // count and orderIndex with a different getDownloads value returns false, and that row is
        // rebound.
        public boolean matchesAll(RomEntry oldEntry, RomEntry newEntry) {
            return oldEntry.getCount() == newEntry.getCount() &&
                    oldEntry.getOrderIndex() == newEntry.getOrderIndex()
                    && oldEntry.getDownloads() == newEntry.getDownloads();
        }
    };

    public ItemAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * Lets a caller replace the default identity and content rules.
     */
    public ItemAdapter(DiffUtil.ItemCallback customCallback) {
        super(customCallback);
    }


    /**
     * Base binding runs first, then the long-click listener is set on the root view; setting it on
     * every bind replaces any listener left on a recycled holder.
     */
    @Override
    public void bindNormalItem(NormalViewHolder holder, int position) {

        super.bindNormalItem(holder, position);

        holder.binding.getRoot().setOnLongClickListener(new LongClickListener(this, holder));
    }

    /**
     * Routes every bind through bindNormalItem so that no row is bound without the long-click
     * listener.
     */
    @Override
    public void onBindViewHolder(NormalViewHolder holder, int position) {
        bindNormalItem(holder, position);
    }

    /**
     * Keeps the holder rather than a position so that the item is looked up when the dialog is
     * answered, not when the row was bound.
     */
    private class LongClickListener implements View.OnLongClickListener {

        public final NormalViewHolder holder;
        public final ItemAdapter adapter;

        public LongClickListener(ItemAdapter adapter, NormalViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View view) {

            DialogUtils.showOkAlertDialog(
                    view.getContext(), StringIds.itemDialogMessage, new DialogClickListener(this, view));

            // Returning true consumes the long press, so no other click handling runs for it.
            return true;
        }

        private class DialogClickListener implements DialogInterface.OnClickListener {

            public final LongClickListener longClickListener;
            public final View view;

            public DialogClickListener(LongClickListener longClickListener, View view) {
                this.longClickListener = longClickListener;
                this.view = view;
            }

            @Override
            public void onClick(DialogInterface dialogExt, int which) {

                // The row may have moved or been removed while the dialog was open, so NO_POSITION
                // or a null item skips the action; the item is read twice, once for the check and
                // once for the call.
                if (longClickListener.holder.getAdapterPosition() != RecyclerView.NO_POSITION &&
                        getItemAt(longClickListener.adapter, longClickListener.holder.getAdapterPosition())
                                != null) {

                    HostConfig.handleEntry(view.getContext(),
                            (RomEntry) getItemAtPosition(longClickListener.adapter, longClickListener.holder.getAdapterPosition()),
                            null);
                }
            }
        }
    }

    /**
     * Behaves the same as getItemAt: both return adapter.getItem for the position.
     */
    public static Object getItemAtPosition(ItemAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static Object getItemAt(ItemAdapter adapter, int position) {
        return adapter.getItem(position);
    }
}
