/*
 * Keeps a paged list of stored ROM entries limited to the ids of downloads known to Fetch.
 * loadDownloads asks the default Fetch instance for all downloads, turns them into ids with
 * HostConfig.extractIds and posts them to urls. switchMap then builds a new paged list from the
 * DAO for those ids. The constructor loads once, and DismissCallback loads again after each
 * deletion.
 */
package com.renvelia.video_game_pro.arp002.arp003;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;


import unnamed.GameDao;
import unnamed.GameUtils;
import unnamed.HostConfig;
import unnamed.RomEntry;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2core.Func;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;



public class DownloadViewModel extends AndroidViewModel {
    public GameDao repository;
    public MutableLiveData<ArrayList<String>> urls = new MutableLiveData<>();
    public PagedList.Config pagedListConfig;
    public LiveData<PagedList<RomEntry>> pagedList;

    public DownloadViewModel(@NonNull Application application) {
        super(application);
        repository = GameUtils.getDao(application);
        pagedListConfig = GameUtils.createPagingConfig();
        // Each new value in urls replaces the observed paged list, so observers only ever see the
        // result of the latest id list.
        pagedList = Transformations.switchMap(urls, new Function1<ArrayList<String>,
                LiveData<PagedList<RomEntry>>>() {
            @Override
            public LiveData<PagedList<RomEntry>> invoke(ArrayList<String> urls) {
                return new LivePagedListBuilder<>(
                        repository.factoryByIds(urls),
                        pagedListConfig).build();
            }
        });
        // init data
        loadDownloads();
    }

    public void loadDownloads() {
        Fetch.Impl.getDefaultInstance().getDownloads(
                new Func<List<Download>>() {
                    @Override
                    public void call(List<Download> downloadList) {
                        // setValue must run on the main thread, so this relies on Fetch delivering
                        // the list there.
                        urls.setValue(HostConfig.extractIds(downloadList));
                    }
                }
        );
    }
}
