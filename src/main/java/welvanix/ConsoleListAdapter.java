/*
 * RecyclerView adapter showing one header row followed by one row per stored RomEntry. Position 0
 * is always the header, and every later position p maps to items index p - 1; getItemCount,
 * getItemViewType, toDataIndex and onBindViewHolder all depend on that single offset. The header
 * holds console buttons: one opens ARP88OtherConsoleActivity, and the rest start
 * ARP88GameListActivity with an extra_console name chosen from the tapped view's id. Item rows are
 * created and bound through NormalViewHolder.
 */
package welvanix;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.ui.adapter.NormalViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelia.video_game_pro.arp002.arp006.ARP88GameListActivity;
import com.renvelia.video_game_pro.arp002.arp009.ARP88OtherConsoleActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RomEntry;

public class ConsoleListAdapter extends RecyclerView.Adapter {

    public final Activity activity;

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; they are
     * instance fields, not static constants.
     */
    public final int        TYPE_HEADER = 0;
    public final int        TYPE_ITEM   = 1;

    /**
     * The adapter owns this list; setItems copies entries into it instead of keeping the caller's
     * list.
     */
    public List<RomEntry> items = new ArrayList<>();

    public ConsoleListAdapter(Activity activity) {

        this.activity = activity;

    }

    /**
     * Removes the header slot: position 1 gives index 0 and position 0 gives -1, so this must not
     * be called for the header.
     */
    public int toDataIndex(int i) {
        return i - 1;
    }

    @Override
    public int getItemCount() {

        // One extra slot for the header, so an empty list still yields a count of 1.
        return items.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    public void setItems(List<RomEntry> items) {
        // A null argument leaves the current items untouched, while an empty list clears them; no
        // change notification is issued here, so callers must refresh the view themselves.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows have nothing to bind; their listeners are set once in the HeaderViewHolder
        // constructor.
        if (getItemViewType(position) != TYPE_HEADER) {
            final RomEntry game = items.get(toDataIndex(position));
            // A null entry leaves the holder unbound for this position.
            if(game != null){
                final NormalViewHolder viewHolder = (NormalViewHolder) holder;
                viewHolder.bind(this.activity, game);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {

            // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
            View headView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.m, parent, false);
            RecyclerView.ViewHolder headHolder = new HeaderViewHolder(this.activity, headView);

            return headHolder;
        } else {
            return NormalViewHolder.create(parent);
        }
    }

    /**
     * Non-static inner class, so each header holder also keeps a reference to the enclosing
     * adapter.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public Activity activity;

        public HeaderViewHolder(Activity activity, View itemView) {

            super(itemView);

            this.activity = activity;

            // This view opens the other-console screen directly and is not routed through
            // clickListener.
            itemView.findViewById(ViewIds.w).setOnClickListener(
                view -> view.getContext().startActivity(
                    new Intent(view.getContext(), ARP88OtherConsoleActivity.class)
                )
            );

            // The following fourteen views share one listener; onConsoleClick tells them apart by
            // view id.
            itemView.findViewById(ViewIds.E).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.R).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.a0).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.G).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.F).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.O).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.P).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.C).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.L).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.I).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.H).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.Y).setOnClickListener(clickListener);

            itemView.findViewById(ViewIds.X).setOnClickListener(clickListener);
            itemView.findViewById(ViewIds.V).setOnClickListener(clickListener);

        }

        /**
         * Field initializers run before the rest of the constructor body, so clickListener is
         * already set when the constructor attaches it.
         */
        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConsoleClick(view);
            }
        };

        /**
         * Maps the clicked view id to a console name with an if-else chain, where the first
         * matching id wins; an unmatched id falls back to GB, the same name that ViewIds.E yields.
         */
        public final void onConsoleClick(View view) {

            final String console;

            // For example, a tap on the ViewIds.P view fails the R, a0, E, G, F and O tests and
            // sets NDS.
            if (view.getId() == ViewIds.R) {
                console = "NES";
            }else if(view.getId() == ViewIds.a0) {
                console = "SNES";
            } else if(view.getId() == ViewIds.E) {
                console = "GB";
            } else if(view.getId() == ViewIds.G) {
                console = "GBC";
            } else if(view.getId() == ViewIds.F) {
                console = "GBA";
            } else if(view.getId() == ViewIds.O) {
                console = "N64";
            } else if(view.getId() == ViewIds.P) {
                console = "NDS";
            } else if(view.getId() == ViewIds.C) {
                console = "Arcade";
            } else if(view.getId() == ViewIds.L) {
                console = "MAME2003+";
            } else if(view.getId() == ViewIds.I) {
                console = "Genesis";
            } else if(view.getId() == ViewIds.H) {
                console = "GG";
            } else if(view.getId() == ViewIds.Y) {
                console = "SegaCD";
            } else if(view.getId() == ViewIds.X) {
                console = "PSP";
            } else if(view.getId() == ViewIds.V) {
                console = "PSX";
            }else {
                console = "GB";
            }

            // The chosen name reaches ARP88GameListActivity as the extra_console string extra.
            view.getContext().startActivity(
                new Intent(view.getContext(), ARP88GameListActivity.class).putExtra("extra_console", console)
            );

        }

    }

}
