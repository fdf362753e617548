/*
 * Checks the game DAO's queries against the database that GamesDatabase.getInstance opens, writing
 * rows and reading them back. Row-touching calls run on a worker thread through off, and rows
 * turns a paged factory into a plain list. The tests cover adding and removing a favourite, a play
 * stamp that drives the all-games and console-name queries, the argument order of the filter and
 * search queries, and a download stamp found through the fetch link.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;

import com.renvelia.video_game_pro.arp001.arp001.GamesDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The prepackaged database, opened from the asset the way the program opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call gets its own executor, and get() blocks until the work ends. A failure inside the
     * work comes back wrapped in ExecutionException.
     */
    private static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @SuppressWarnings("unchecked")
    private static List<RomEntry> rows(DataSource.Factory factory) throws Exception {
        // Reads at most 100 rows from offset 0. The cast assumes the factory builds a
        // LimitOffsetDataSource of RomEntry, and the load goes through off because it queries the
        // database.
        return off(() -> ((LimitOffsetDataSource<RomEntry>) factory.create()).loadRange(0, 100));
    }

    private static List<String> titles(List<RomEntry> games) {
        List<String> out = new ArrayList<>();
        for (RomEntry g : games) out.add(g.getTitle());
        return out;
    }

    @Test
    public void favouriteAndPlayShowInTheirQueries() throws Exception {
        GameDao dao = GamesDatabase.getInstance(context).gameDao();
        List<RomEntry> nes = off(() -> dao.listByConsoles(new String[]{"NES"}));
        assertEquals(2, nes.size()); // the third NES game has too few views for the random pick

        // Favouriting uid 4 makes Star Knight the only favourite, and removing it leaves the
        // favourites query empty.
        off(() -> dao.addFavorite(4, 1000));
        assertEquals(List.of("Star Knight (USA)"), titles(rows(dao.favoriteGamesFactory())));
        off(() -> dao.removeFavorite(4));
        assertTrue(rows(dao.favoriteGamesFactory()).isEmpty());

        // Once uid 6 has a play stamp, the test expects both the all-games list and the console
        // names to hold only that game and its console.
        off(() -> dao.updateIds(6, System.currentTimeMillis()));
        assertEquals(List.of("Cloud Hopper (Japan)"), titles(rows(dao.allGamesFactory())));
        assertEquals(List.of("SNES"), off(dao::getConsoleNames));
    }

    @Test
    public void filterPutsGenreRegionAndYearInTheirColumns() throws Exception {
        GameDao dao = GamesDatabase.getInstance(context).gameDao();
        // The arguments go in the order console, genre, region, year; with NES, Puzzle, Europe and
        // 1990, only Block Drop matches.
        assertEquals(List.of("Block Drop (Europe)"),
                titles(rows(dao.filterGamesFactory("NES", "Puzzle", "Europe", "1990"))));
        // Passing the same two words in the order Europe, Puzzle matches nothing, so
        // searchGamesFactory's arguments do not line up with filterGamesFactory's. With the last
        // three arguments empty, all three NES games come back in the listed order.
        assertTrue(rows(dao.searchGamesFactory("NES", "Europe", "Puzzle", "")).isEmpty());
        assertEquals(List.of("Pixel Runner (USA)", "Block Drop (Europe)", "Turbo Lane (Japan)"),
                titles(rows(dao.searchGamesFactory("NES", "", "", ""))));
    }

    @Test
    public void downloadStampFollowsTheFetchLink() throws Exception {
        GameDao dao = GamesDatabase.getInstance(context).gameDao();
        String link = "https://files.example/gb/gem-match.zip";
        // The link is set on uid 9 first, so updateDownloadTime, which is keyed by that link,
        // reports 1 row changed. factoryByIds, given a list holding the link, then yields Gem
        // Match.
        off(() -> dao.updateFetchLink(9, link));
        assertEquals(1, (int) off(() -> dao.updateDownloadTime(link, 5000)));
        ArrayList<String> links = new ArrayList<>(List.of(link));
        assertEquals(List.of("Gem Match (Europe)"), titles(rows(dao.factoryByIds(links))));
    }
}
