/*
 * Shows the list of downloads in a recycler and keeps each row in step with download events. The
 * view model's paged list reaches the adapter through a LiveData observer set up in onCreate.
 * While the screen is resumed, a listener on the default Fetch instance passes each changed
 * Download to adapter.onDownloadUpdated, so only that row is refreshed. A completed download, and
 * every resume, also reloads the whole list through viewModel.loadDownloads. The listener is
 * removed in onPause, and adapter and viewModel are set in onCreate before onResume first
 * registers it, so its callbacks always find both fields set.
 */
package com.renvelia.video_game_pro.arp002.arp003;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.binding.AppBarRecyclerBinding;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;

import logging.Logger;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;

import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.tonyodev.fetch2.Download;

import unnamed.DialogUtils;
import unnamed.FileUtils;

public class ARP88DownloadingListActivity extends MyBaseActivty {

    public AppBarRecyclerBinding binding;
    public DownloadViewModel viewModel;
    public DownloadListAdapter adapter;
    /**
     * Held in one final field so the same instance is passed to addListener and removeListener; a
     * fresh listener object would never be removed. Extending AbstractFetchListener means only the
     * overridden events do anything.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onAdded(Download download) {
            adapter.onDownloadUpdated(download);
            Logger.debug("DownloadingListActivity FetchListener onAdded");
        }

        @Override
        public void onCompleted(Download download) {
            Logger.debug("DownloadingListActivity FetchListener onCompleted");
            adapter.onDownloadUpdated(download);
            // Besides the in-place row update, a completion reloads the full paged list, which
            // then comes back to the adapter through the pagedList observer registered in
            // onCreate.
            viewModel.loadDownloads();
        }

        @Override
        public void onRemoved(Download download) {
            adapter.onDownloadUpdated(download);
            Logger.debug("DownloadingListActivity FetchListener onRemoved");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.onDownloadUpdated(download);
            Logger.debug("DownloadingListActivity FetchListener onDeleted");
        }

        @Override
        public void onCancelled(Download download) {
            adapter.onDownloadUpdated(download);
            Logger.debug("DownloadingListActivity FetchListener onCancelled");
        }

        @Override
        public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
            super.onError(download, error, throwable);
            adapter.onDownloadUpdated(download);
            // The throwable may be null here, so it is logged as an empty string in that case.
            Logger.debug("DownloadingListActivity FetchListener onError = " + error.toString() + " Throwable = " + (throwable == null ? "" : throwable.toString()));
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            // only the second value decides whether the row is refreshed
            if (downloadedBytesPerSecond != -1) {
                adapter.onDownloadUpdated(download);
                Logger.debug("DownloadingListActivity FetchListener onProgress");
            }
        }

        @Override
        public void onQueued(Download download, boolean waitingNetwork) {
            adapter.onDownloadUpdated(download);
            Logger.debug("DownloadingListActivity FetchListener onQueued");
        }

        @Override
        public void onResumed(Download download) {
            adapter.onDownloadUpdated(download);
            Logger.debug("DownloadingListActivity FetchListener onResumed");
        }

        @Override
        public void onPaused(Download download) {
            adapter.onDownloadUpdated(download);
            Logger.debug("DownloadingListActivity FetchListener onPaused");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_downloading_list);
        setupToolbar(true);
        viewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        adapter = new DownloadListAdapter(viewModel);
        // Each new PagedList replaces the adapter's contents, and notifyDataSetChanged then makes
        // every visible row rebind, not only the ones the list submission marks as changed.
        viewModel.pagedList.observe(this, new Observer<PagedList>() {
            @Override
            public void onChanged(PagedList gameList) {
                adapter.submitList(gameList);
                adapter.notifyDataSetChanged();
                Logger.debug("DownloadingListActivity onChanged gameList.size = %s", gameList.size());
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The title line shows the storage info text from FileUtils rather than a fixed screen
        // title.
        binding.titleText.setText(FileUtils.getStorageInfo(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_downloading_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == ViewIds.action_help) {
            DialogUtils.showTipDialog(this, StringIds.downloading_list_help);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so no download events reach
        // the adapter while the screen is in the background.
        Fetch.Impl.getDefaultInstance().removeListener(fetchListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        Fetch.Impl.getDefaultInstance().addListener(fetchListener);
        // Reloading on every resume brings in downloads that changed while the listener was not
        // registered.
        viewModel.loadDownloads();
    }

}
