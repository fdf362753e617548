/*
 * Searches a paged game list within one console category, which is taken from the launching intent
 * and used for both the title and the view model filter. Submitted queries go to the view model,
 * whose paged results are observed and passed to the adapter. A download listener is registered
 * only while the screen is resumed, and it sends removed, completed and deleted downloads to the
 * adapter to update matching rows.
 */
package com.renvelia.video_game_pro.arp002.arp010;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;

import app.binding.SearchAppBarListBinding;
import app.resources.LayoutIds;
import app.search.SearchViewModel;
import app.ui.adapter.NormalListAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;

import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.tonyodev.fetch2.Download;

import logging.Logger;
import unnamed.EmulatorLauncher;

public class ARP88SearchActivity extends MyBaseActivty {
    public SearchViewModel searchViewModel;
    public SearchAppBarListBinding binding;
    public NormalListAdapter gameAdapter;
    /**
     * Each event goes straight to the adapter; it receives events only between onResume and
     * onPause.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onRemoved(Download download) {
            gameAdapter.updateData(download);
            Logger.debug("SearchActivity FetchListener onRemoved");
        }

        @Override
        public void onCompleted(Download download) {
            gameAdapter.updateData(download);
            Logger.debug("SearchActivity FetchListener onCompleted");
        }

        @Override
        public void onDeleted(Download download) {
            gameAdapter.updateData(download);
            Logger.debug("SearchActivity FetchListener onDeleted");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String console = getIntent().getStringExtra("extra_console");
        // Without a category there is nothing to search, so the activity closes before any binding
        // or view model exists.
        if (TextUtils.isEmpty(console)) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_search);
        setupToolbar(true);
        setTitle(EmulatorLauncher.getConsoleTitle(this, console));
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // The category is fixed for the life of this activity; only the query changes later.
        searchViewModel.setCategory(console);

        gameAdapter = new NormalListAdapter();
        gameAdapter.setActivity(this);
        searchViewModel.results.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showList((PagedList) o);
            }

            public void showList(PagedList games) {
                Logger.debug("SearchActivity Observer onChanged games.size = %s", games.size());
                gameAdapter.submitList(games);
            }
        });

        binding.recyclerView.setAdapter(gameAdapter);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Logger.debug("SearchActivity OnQueryTextListener onQueryTextSubmit");
                // A search runs only on submit, not on every keystroke, and the keyboard is then
                // hidden.
                searchViewModel.setQuery(query);
                CommonUtils.hideKeyboard(ARP88SearchActivity.this, binding.searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Logger.debug("SearchActivity OnQueryTextListener onQueryTextChange newText = %s", newText);
                // Clearing the text resets the query to null, so the results go back to the
                // unfiltered list for the category.
                if (TextUtils.isEmpty(newText)) {
                    searchViewModel.setQuery(null);
                }
                // Returning false leaves the SearchView's default behaviour for text changes in
                // place.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        if (menuItemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed here to match the registration in onResume, so a paused screen gets no download
        // events.
        Fetch.Impl.getDefaultInstance().removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        Fetch.Impl.getDefaultInstance().addListener(fetchListener);
        // Download events missed while paused are never delivered, so every row is redrawn to show
        // the current download state.
        gameAdapter.notifyDataSetChanged();
    }
}
