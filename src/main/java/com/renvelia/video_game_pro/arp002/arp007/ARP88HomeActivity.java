/*
 * Home screen. It builds a console list and a Recent fragment, and a tab bar switches between
 * them. The game rows load off the main thread before they reach the adapter. It then checks for
 * an update and may offer a share dialog. Share and favourites are handled in the menu; other
 * items go to the base class. recentFilter starts at All and is only stored and returned here.
 */
package com.renvelia.video_game_pro.arp002.arp007;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.renvelia.video_game_pro.arp002.arp004.ARP88FavoriteActivity;
import com.renvelia.video_game_pro.arp002.arp007.arp004.RecentFragment;
import com.renvelia.video_game_pro.arp003.CommonUtils;

import java.util.List;

import unnamed.AppExecutors;
import unnamed.EmulatorLauncher;
import unnamed.GameUtils;
import unnamed.RomEntry;
import unnamed.ShareDialogHelper;
import welvanix.ConsoleListAdapter;

/**
 * Home: the console buttons over a random pick of games, the Recent tab, and the menu with the
 * downloads item, share and favourites.
 */
public class ARP88HomeActivity extends MyBaseActivty {
    private String recentFilter = "All";
    private ConsoleListAdapter adapter;

    public String getRecentFilter() {
        return recentFilter;
    }

    public void setRecentFilter(String filter) {
        recentFilter = filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_home);
        setupToolbar(false);
        RecyclerView list = findViewById(ViewIds.home_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConsoleListAdapter(this);
        list.setAdapter(adapter);
        View recent = findViewById(ViewIds.home_recent);
        // The fragment goes into the home_recent container, and the tab listener later toggles
        // that same container.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.home_recent, RecentFragment.newInstance()).commit();
        TabLayout tabs = findViewById(ViewIds.home_tabs);
        // Tab 0 shows only the list and tab 1 only the recent container; any other position hides
        // both.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                list.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                recent.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The query runs on the single disk thread. Work then returns to the main thread before
        // touching the adapter, because views may only change there.
        AppExecutors.getInstance().diskIO().execute(() -> {
            List<RomEntry> games = GameUtils.getDao(this).listByConsoles(EmulatorLauncher.ALL_CONSOLES);
            AppExecutors.getInstance().mainThread().execute(() -> {
                adapter.setItems(games);
                // The whole list is redrawn once the new rows are set.
                adapter.notifyDataSetChanged();
            });
        });
        CommonUtils.checkForUpdate(this);
        ShareDialogHelper.maybeShowShareDialog(this, 2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_home, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; any other item falls to the base class.
        if (item.getItemId() == ViewIds.action_share) {
            CommonUtils.shareApp(this);
            return true;
        } else if (item.getItemId() == ViewIds.action_favorites) {
            startActivity(new Intent(this, ARP88FavoriteActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
