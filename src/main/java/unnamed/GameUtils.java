package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.paging.PagedList;

import com.renvelia.video_game_pro.arp001.arp001.GamesDatabase;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

/**
 * Utility class for ROM-related operations
 */
public abstract class GameUtils {



    // Creates a PagedList configuration
    public static PagedList.Config createPagingConfig() {
        return (new PagedList.Config.Builder()).setEnablePlaceholders(false).setPageSize(50).build();
    }

    public static synchronized GameDao getDao(Context x) {
        GamesDatabase db = GamesDatabase.getInstance(x);
        return db.gameDao();
    }

    /**
     * Launches the game in the emulator
     *
     * @param activity The activity from which to launch the game
     * @param rom      The ROM entry to launch
     */
    public static void openItem(Activity activity, RomEntry rom) {
        if (rom == null || activity == null) return;
        EmulatorLauncher.launchGame(activity, rom);
    }

    public static void onDownloadCompleted(final Context x, final Download download) {
        if (download == null || x == null) return;
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (download.getStatus() == Status.COMPLETED) {
                    getDao(x).updateDownloadTime(download.getUrl(), System.currentTimeMillis());
                }
            }
        });

    }
}
