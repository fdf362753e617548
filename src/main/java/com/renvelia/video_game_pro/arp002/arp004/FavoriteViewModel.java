/*
 * Holds the paged list of favorite games and removes favorites. The list is built once, when the
 * view model is created, from the DAO's favorites factory. Removal runs the DAO call on the disk
 * executor.
 */
package com.renvelia.video_game_pro.arp002.arp004;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import unnamed.AppExecutors;
import unnamed.GameDao;
import unnamed.GameUtils;
import unnamed.RomEntry;

public class FavoriteViewModel extends AndroidViewModel {
    public GameDao repository;
    public final LiveData<PagedList<RomEntry>> pagedFavorites;

    public FavoriteViewModel(Application application) {
        super(application);
        repository = GameUtils.getDao(application);
        pagedFavorites = new LivePagedListBuilder<Integer, RomEntry>(repository.favoriteGamesFactory(), GameUtils.createPagingConfig()).build();
    }

    public void removeFavorite(long id) {
        // Queued on the disk executor so the database write stays off the main thread, where the
        // dialog handler runs.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                repository.removeFavorite(id);
            }
        });
    }
}
