/*
 * Drives the home screen list: position 0 is a header of console buttons, and every later position
 * shows one GameDetail. Positions map to the data list by subtracting one, so getItemCount,
 * getItemViewType and onBindViewHolder all assume the header sits first. The header holder wires
 * each console button to one shared listener, which maps the view id to a console name and starts
 * the game list screen with it. The other-console button opens a separate screen instead.
 */
package com.renvelia.video_game_pro.arp002.arp007.arp001;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.GameDetail;

import com.renvelia.video_game_pro.arp002.arp001.BaseNormalViewHolder;
import com.renvelia.video_game_pro.arp002.arp006.ARP88GameListActivity;
import com.renvelia.video_game_pro.arp002.arp009.ARP88OtherConsoleActivity;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;
import res.ViewIds;

public class HomeRandomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final int viewTypeHeader = 0;
    public final int viewTypeItem = 1;
    public List<GameDetail> items = new ArrayList<>();

    public HomeRandomAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<GameDetail> items) {
        // A null list is ignored and the current rows stay. Otherwise the items are copied into
        // this adapter's own list, so later edits to the caller's list do not reach it.
        if (items == null) return;
        this.items.clear();
        this.items.addAll(items);
    }

    // One extra row for the console header at position 0.
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header (type 0) needs no binding because its click listeners are set when its holder
        // is created. Example: with three items, positions 1 to 3 read items 0 to 2.
        if (getItemViewType(position) != 0) {
            GameDetail gameDetail = items.get(toDataPosition(position));
            // A null entry is skipped, so the holder is not bound for that position.
            if (gameDetail != null) ((BaseNormalViewHolder) holder).bind(activity, gameDetail);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout without attaching it, since RecyclerView attaches it.
        // Any other type gets a normal game row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.header_home, parent, false);
            return new HomeRandomAdapter.HomeConsoleViewHolder(activity, view);
        }
        return BaseNormalViewHolder.create(parent);
    }

    /**
     * Reverses the header offset: position 1 maps to index 0.
     */
    public int toDataPosition(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return viewTypeHeader;
        return viewTypeItem;
    }

    public class HomeConsoleViewHolder extends RecyclerView.ViewHolder {
        public Activity activity;

        public HomeConsoleViewHolder(Activity activity, @NonNull View itemView) {
            super(itemView);
            this.activity = activity;
            // The other-console button starts its own screen with no console extra.
            itemView.findViewById(ViewIds.console_other).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    context.startActivity(new Intent(context, ARP88OtherConsoleActivity.class));
                }
            });
            // The listener field is already set here, because instance field initializers run
            // right after super(itemView) and before the rest of this constructor. All fourteen
            // console buttons share it.
            itemView.findViewById(ViewIds.console_nes).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_snes).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_arcade).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_n64).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_nds).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_mame2003p).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_genesis).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_segacd).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_gb).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_gbc).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_gba).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_gg).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_psp).setOnClickListener(consoleClickListener);
            itemView.findViewById(ViewIds.console_ps).setOnClickListener(consoleClickListener);
        }

        /**
         * Every button registered in the constructor has its own branch, so the GB fallback only
         * applies to other views. Example: console_ps sends "PSX" and console_mame2003p sends
         * "MAME2003+".
         */
        public final void openConsole(View view) {
            String console;
            if (view.getId() == ViewIds.console_nes) {
                console = "NES";
            } else if (view.getId() == ViewIds.console_snes) {
                console = "SNES";
            } else if (view.getId() == ViewIds.console_gb) {
                console = "GB";
            } else if (view.getId() == ViewIds.console_gbc) {
                console = "GBC";
            } else if (view.getId() == ViewIds.console_gba) {
                console = "GBA";
            } else if (view.getId() == ViewIds.console_n64) {
                console = "N64";
            } else if (view.getId() == ViewIds.console_nds) {
                console = "NDS";
            } else if (view.getId() == ViewIds.console_arcade) {
                console = "Arcade";
            } else if (view.getId() == ViewIds.console_mame2003p) {
                console = "MAME2003+";
            } else if (view.getId() == ViewIds.console_genesis) {
                console = "Genesis";
            } else if (view.getId() == ViewIds.console_gg) {
                console = "GG";
            } else if (view.getId() == ViewIds.console_segacd) {
                console = "SegaCD";
            } else if (view.getId() == ViewIds.console_psp) {
                console = "PSP";
            } else if (view.getId() == ViewIds.console_ps) {
                console = "PSX";
            } else console = "GB";
            Context context = view.getContext();
            // The chosen name travels under the "extra_console" key.
            context.startActivity(new Intent(context, ARP88GameListActivity.class)
                    .putExtra("extra_console", console));
        }

        public View.OnClickListener consoleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConsole(v);
            }
        };
    }
}
