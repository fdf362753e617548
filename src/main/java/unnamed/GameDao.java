/*
 * Declares the game queries: paged DataSource factories for lists and searches, plain lists of
 * console names and paths, one LiveData lookup by id, and updates that return an int.
 */
package unnamed;

import androidx.paging.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access object for games.
 */
public interface GameDao {

    int addFavorite(long min, long max);

    DataSource.Factory allGamesFactory();

    DataSource.Factory gamesFactoryByConsole(String console);

    List getConsoleNames();

    List listGamesByConsole(String console);

    DataSource.Factory favoriteGamesFactory();

    DataSource.Factory searchFactory(String[] tokens, String console);

    DataSource.Factory factoryByIds(ArrayList ids);

    DataSource.Factory factoryByPaths(ArrayList paths);

    List listByConsoles(String[] consoleNames);

    /**
     * savePathAndLaunch calls this with the entry's count and its resolved game path, and does not
     * use the result.
     */
    int countMatching(long id, String screenShotPath);

    DataSource.Factory searchGamesFactory(String query, String order, String like, String console);

    int updateFetchLink(long id, String name);

    int stampDownloadTime(ArrayList ids, long timestamp);

    List listPathsOf(String console);

    DataSource.Factory filterGamesFactory(String query, String order, String like, String console);

    androidx.lifecycle.LiveData getGame(long id);

    List listPathsByConsole(String console);

    int removeFavorite(long id);

    int getPlayCount(long id);

    int updateDownloadTime(String console, long id);

    /**
     * playGame calls this on the disk IO executor with System.currentTimeMillis as updated.
     */
    int updateIds(long id, long updated);
}
