package com.renvelia.video_game_pro.arp002.arp004;

import data.GameRepository;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import model.GameDetail;

import com.renvelia.video_game_pro.arp003.AppExecutors;
import com.renvelia.video_game_pro.arp003.ServiceLocator;

public class FavoriteViewModel extends AndroidViewModel {
    public GameRepository repository;
    public final LiveData<PagedList<GameDetail>> pagedFavorites;

    public FavoriteViewModel(Application application) {
        super(application);
        repository = ServiceLocator.provideRepository(application);
        // Built once per view model with the shared paging config, so the list lives as long as
        // the view model does.
        pagedFavorites = new LivePagedListBuilder<>(repository.getFavorites(), ServiceLocator.providePagingConfig()).build();
    }

    public void removeFavorite(long id) {
        // The delete runs on the disk executor to keep database work off the main thread. Callers
        // get no completion signal.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                repository.removeFavorite(id);
            }
        });
    }
}
