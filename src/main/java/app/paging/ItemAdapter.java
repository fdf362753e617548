/*
 * Gives the parent list adapter a diff callback for RomEntry rows, so old and new entries are
 * matched by count and compared by count and downloads.
 */
package app.paging;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.RomEntry;

public class ItemAdapter extends app.adapters.ItemAdapter {

    public ItemAdapter() {
        super(diffCallback);
    }

    /**
     * Shared static instance. The Object overrides cast and delegate to the typed overloads, so an
     * item that is not a RomEntry fails with ClassCastException.
     */
    public static DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((RomEntry) oldItem, (RomEntry) newItem);
        }
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((RomEntry) oldItem, (RomEntry) newItem);
        }
        // Two entries are the same item when getCount matches, so counts 5 and 5 mean one row even
        // if other data differs.
        public boolean areItemsTheSame(RomEntry oldItem, RomEntry newItem) {
            return oldItem.getCount() == newItem.getCount();
        }
        // Contents are unchanged only if count and downloads both match. Count 5 with downloads 10
        // versus 11 is the same row but changed.
        public boolean areContentsTheSame(RomEntry oldItem, RomEntry newItem) {
            return oldItem.getCount() == newItem.getCount() && oldItem.getDownloads() == newItem.getDownloads();
        }
    };
}
