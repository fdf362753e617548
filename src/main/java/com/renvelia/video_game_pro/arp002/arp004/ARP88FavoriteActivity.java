/*
 * Shows the favorites list in a recycler, fed by the view model's pagedFavorites LiveData through
 * submitList. While the screen is resumed, a listener on the default Fetch instance passes
 * completed, removed and deleted downloads to adapter.updateData so the matching entry can be
 * refreshed; other download events are ignored. The listener is removed in onPause, and onResume
 * also redraws every row to catch changes made while the screen was away.
 */
package com.renvelia.video_game_pro.arp002.arp004;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;

import app.resources.LayoutIds;

import app.binding.AppBarListBinding;

import logging.Logger;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;

import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.tonyodev.fetch2.Download;

public class ARP88FavoriteActivity extends MyBaseActivty {

    /**
     * Read by the Fetch listener, so it must be assigned in onCreate before onResume registers
     * that listener.
     */
    public FavoriteListAdapter adapter;
    public AppBarListBinding binding;

    /**
     * Final so the same instance is both added in onResume and removed in onPause.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onCompleted(Download download) {
            adapter.updateData(download);
            Logger.debug("FavoriteActivity FetchListener onCompleted");
        }

        @Override
        public void onRemoved(Download download) {
            adapter.updateData(download);
            Logger.debug("FavoriteActivity FetchListener onRemoved");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.updateData(download);
            Logger.debug("FavoriteActivity FetchListener onDeleted");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_favorite);
        setupToolbar(true);
        // Kept only as a local: after this, the adapter is the only holder of the view model.
        FavoriteViewModel viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        adapter = new FavoriteListAdapter(viewModel);
        // The adapter gets the activity as well as the view model.
        adapter.setActivity(this);
        viewModel.pagedFavorites.observe(this, new Observer<PagedList>() {
            @Override
            public void onChanged(PagedList gameList) {
                adapter.submitList(gameList);
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Fetch.Impl.getDefaultInstance().removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        Fetch.Impl.getDefaultInstance().addListener(fetchListener);
        // Forces every row to rebind on return, since download events during the pause never
        // reached updateData.
        adapter.notifyDataSetChanged();
    }

}
