/*
 * Shows a grid of console tiles; a tap opens the game list for the matching console label, and the
 * toolbar search opens a search across all consoles. A single shared listener handles every tile
 * and tells them apart by view id, which onConsoleClicked maps to the label passed in the
 * "extra_console" extra. Tiles are wired only after the layout is set in onCreate, because the
 * views must exist before listeners can be attached to them.
 */
package com.renvelia.video_game_pro.arp002.arp009;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.renvelia.video_game_pro.arp002.arp006.ARP88GameListActivity;
import com.renvelia.video_game_pro.arp002.arp010.ARP88SearchActivity;

public class ARP88OtherConsoleActivity extends MyBaseActivty {
    /**
     * One listener instance is shared by every tile; the clicked view's id is the only thing that
     * tells the consoles apart.
     */
    public View.OnClickListener consoleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onConsoleClicked(view);
        }
    };

    public final void onConsoleClicked(View view) {
        int id = view.getId();
        // Each id maps to a fixed label; for example, console_msx2 gives "MSX 2" and
        // console_atari_2600 gives "2600". All 17 ids bound in bindConsoleClicks have their own
        // branch, so the final "GB" is returned only for a view whose id matches none of them.
        final String console = id == ViewIds.console_c64 ? "C64" :
                id == ViewIds.console_dc ? "DC" :
                        id == ViewIds.console_mame ? "MAME" :
                                id == ViewIds.console_neo_geo ? "Neo Geo" :
                                        id == ViewIds.console_ps2 ? "PS2" :
                                                id == ViewIds.console_wsc ? "WSC" :
                                                        id == ViewIds.console_pce ? "PCE" :
                                                                id == ViewIds.console_ngc ? "NGC" :
                                                                        id == ViewIds.console_msx2 ? "MSX 2" :
                                                                                id == ViewIds.console_msx ? "MSX" :
                                                                                        id == ViewIds.console_atari_2600 ? "2600" :
                                                                                                id == ViewIds.console_sms ? "SMS" :
                                                                                                        id == ViewIds.console_gamecube ? "GameCube" :
                                                                                                                id == ViewIds.console_wii ? "Wii" :
                                                                                                                        id == ViewIds.console_atari_7800 ? "7800" :
                                                                                                                                id == ViewIds.console_ngp ? "NGP" :
                                                                                                                                        id == ViewIds.console_lynx ? "Lynx" : "GB";
        // The label is the only data handed to the game list, under the same "extra_console" key
        // that the search screen reads.
        Intent intent = new Intent(view.getContext(), ARP88GameListActivity.class);
        intent.putExtra("extra_console", console);
        startActivity(intent);
    }

    /**
     * Must run after setContentView; before that, findViewById returns null and setOnClickListener
     * throws NullPointerException.
     */
    public final void bindConsoleClicks() {
        findViewById(ViewIds.console_atari_2600).setOnClickListener(consoleClickListener);//atari 2600
        findViewById(ViewIds.console_msx).setOnClickListener(consoleClickListener);//msx
        findViewById(ViewIds.console_msx2).setOnClickListener(consoleClickListener);//msx2
        findViewById(ViewIds.console_ngc).setOnClickListener(consoleClickListener);//ngc
        findViewById(ViewIds.console_pce).setOnClickListener(consoleClickListener);//pcengine
        findViewById(ViewIds.console_sms).setOnClickListener(consoleClickListener);//sms

        findViewById(ViewIds.console_c64).setOnClickListener(consoleClickListener);//c64
        findViewById(ViewIds.console_dc).setOnClickListener(consoleClickListener);//dreamcast
        findViewById(ViewIds.console_mame).setOnClickListener(consoleClickListener);//arcade
        findViewById(ViewIds.console_neo_geo).setOnClickListener(consoleClickListener);//neo geo
        findViewById(ViewIds.console_ps2).setOnClickListener(consoleClickListener);//ps2
        findViewById(ViewIds.console_wsc).setOnClickListener(consoleClickListener);//wonderswan
        findViewById(ViewIds.console_gamecube).setOnClickListener(consoleClickListener);//GameCube
        findViewById(ViewIds.console_wii).setOnClickListener(consoleClickListener);//Wii

        findViewById(ViewIds.console_atari_7800).setOnClickListener(consoleClickListener);//atari 7800
        findViewById(ViewIds.console_lynx).setOnClickListener(consoleClickListener);//atari lynx
        findViewById(ViewIds.console_ngp).setOnClickListener(consoleClickListener);//neogeopocket
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_other_console);
        setupToolbar(true);

        bindConsoleClicks();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(MenuIds.menu_other_console, menu);
        return true;
    }

    /**
     * Handle menu item selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        // The search screen is opened with "All", so it is not limited to any single console.
        if (menuItemId == ViewIds.action_search) {
            Intent intent = new Intent(this, ARP88SearchActivity.class);
            intent.putExtra("extra_console", "All");
            startActivity(intent);
        } else if (menuItemId == android.R.id.home) {
            finish();
            return true;
        }

        // The search branch does not return true, so it also falls through to the superclass
        // handler, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
