/*
 * Holds the game for the detail screen and runs favorite toggles and link building on the disk
 * executor. loadGame must run first: until then game is null, and both background tasks return
 * without doing anything. Each task reads the current LiveData value on that worker thread.
 * fetchLink also stores the new link and hands it back on the main thread.
 */
package com.renvelia.video_game_pro.arp002.arp005;

import logging.Logger;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import unnamed.AppExecutors;
import unnamed.GameDao;
import unnamed.GameUtils;
import unnamed.HostConfig;
import unnamed.RomEntry;

public class GameDetailViewModel extends AndroidViewModel {

    public GameDao repository;
    /**
     * Null until loadGame assigns it.
     */
    public LiveData<RomEntry> game;


    public GameDetailViewModel(Application application) {
        super(application);
        repository = GameUtils.getDao(application);
    }

    /**
     * Flips the stored favorite from the current value: a favorite is removed, and a non-favorite
     * is added with the current time in milliseconds. A failed write is ignored, so the favorite
     * then stays as it was, with no message.
     */
    public void toggleFavorite() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (game == null || game.getValue() == null)
                    return;
                try {
                    if (game.getValue().isFavorite())
                        repository.removeFavorite(game.getValue().getUid());
                    else
                        repository.addFavorite(game.getValue().getUid(), System.currentTimeMillis());
                } catch (Exception | Error ignored) {
                }
            }
        });
    }

    public void loadGame(long id) {
        // Replaces the LiveData; observers already attached to an earlier one do not see the new
        // game.
        game = repository.getGame(id);
    }

    public void fetchLink(final LinkCallback callback) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // When no game is loaded, it returns without calling back, so the caller's onLink
                // never runs.
                if (game == null || game.getValue() == null)
                    return;
                final String newFetch = game.getValue().buildFetchLink();
                Logger.debug("GameDetailViewModel setFetchLink mode %s", HostConfig.mode);
                Logger.debug("GameDetailViewModel setFetchLink newFetch %s", newFetch);

                try {
                    // A failed database write is ignored; the link is still passed to the
                    // callback.
                    repository.updateFetchLink(game.getValue().getUid(), newFetch);
                } catch (Exception | Error ignored) {
                }

                // The callback is posted to the main thread, and anything it throws is ignored.
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onLink(newFetch);
                        } catch (Exception | Error ignored) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Receives the built link on the main thread; the detail screen ignores an empty one.
     */
    public interface LinkCallback {

        void onLink(String link);

    }

}
