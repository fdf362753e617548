package com.renvelia.video_game_pro.arp002.arp003;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import data.DownloadRepository;

import model.GameDetail;

import com.renvelia.video_game_pro.arp003.DownloadUtils;
import com.renvelia.video_game_pro.arp003.RepositoryProvider;
import com.tonyodev.fetch2.Download;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import downloader.FetchManager;

import callback.ValueCallback;

/**
 * Holds the paged list of downloaded games, built from the urls of every stored download.
 */
public class DownloadViewModel extends AndroidViewModel {
    public DownloadRepository repository;
    public MutableLiveData<ArrayList<String>> urls = new MutableLiveData<>();
    public PagedList.Config pagedListConfig;
    public LiveData<PagedList<GameDetail>> pagedList;

    public DownloadViewModel(@NonNull Application application) {
        super(application);
        repository = RepositoryProvider.provideRepository(application);
        pagedListConfig = RepositoryProvider.providePagedListConfig();
        // Each new url list builds a fresh paged source, and switchMap drops the previous one.
        // Nothing is emitted until urls first gets a value.
        pagedList = Transformations.switchMap(urls, new Function1<ArrayList<String>,
                LiveData<PagedList<GameDetail>>>() {
            @Override
            public LiveData<PagedList<GameDetail>> invoke(ArrayList<String> urls) {
                return new LivePagedListBuilder<>(
                        repository.createFactory(urls),
                        pagedListConfig).build();
            }
        });
        // init data
        loadDownloads();
    }

    /**
     * Fetches all downloads and publishes their urls. It runs at construction and again after each
     * delete.
     */
    public void loadDownloads() {
        FetchManager.instance.get().getDownloads(
                DownloadUtils.ALL_DOWNLOADS,
                new ValueCallback<List<Download>>() {
                    @Override
                    public void onValue(List<Download> downloadList) {
                        // setValue is only valid on the main thread, so this callback must be
                        // delivered there.
                        urls.setValue(DownloadUtils.toUrls(downloadList));
                    }
                }
        );
    }
}
