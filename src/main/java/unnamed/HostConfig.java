package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.resources.StringIds;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * The download host from the remote config and the download of each game: a game's fetch link
 * (the fetch_link column) is the full URL of its archive, and the archive goes to
 * FileUtils.getArpFilePath.
 */
public abstract class HostConfig {
    public static final Status ACTIVE_DOWNLOAD_STATUS = Status.DOWNLOADING;
    public static String host;
    public static int mode;

    public static void setHost(String value) {
        host = value;
    }

    public static void setMode(int value) {
        mode = value;
        NameLookup.mode = value;
    }

    public static boolean hasFetchLink(RomEntry game) {
        return game != null && !TextUtils.isEmpty(game.getSource());
    }

    public static boolean isDownloadable(RomEntry game) {
        return game != null && game.isValid();
    }

    public static Request createRequest(RomEntry game) {
        return new Request(game.getSource(), FileUtils.getArpFilePath(game));
    }

    public static int getDownloadId(RomEntry game) {
        return createRequest(game).getId();
    }

    /** A download left queued or running restarts by itself. */
    public static boolean isNeedAutoRestart(Download download) {
        return download != null && (download.getStatus() == Status.QUEUED || download.getStatus() == Status.DOWNLOADING);
    }

    /** The URLs of the downloads, which are the games' fetch links. */
    public static ArrayList<String> extractIds(List<Download> downloads) {
        ArrayList<String> urls = new ArrayList<>();
        if (downloads != null) {
            for (Download d : downloads) urls.add(d.getUrl());
        }
        return urls;
    }

    /**
     * Clears the game's record (play and download stamps, prepared file, fetch link) and deletes
     * its download and files, in the background; then runs onDone, if any, on the main thread.
     */
    public static void handleEntry(Context context, RomEntry game, Runnable onDone) {
        if (context == null || game == null) return;
        final Context app = context.getApplicationContext();
        AppExecutors.getInstance().diskIO().execute(() -> {
            if (hasFetchLink(game) && isDownloadable(game)) {
                Fetch.Impl.getDefaultInstance().delete(getDownloadId(game));
            }
            if (!TextUtils.isEmpty(game.getSystem())) {
                FileUtils.deletePath(new java.io.File(FileUtils.getArpFilePath(game)).getParent());
            }
            GameUtils.getDao(app).getPlayCount(game.getCount());
            if (onDone != null) AppExecutors.getInstance().mainThread().execute(onDone);
        });
    }

    /** The downloaded file is gone: tells the user and clears the game's record so it can be downloaded again. */
    public static void handleMissingGame(Activity activity, RomEntry game, Runnable onDone) {
        AppExecutors.getInstance().mainThread().execute(() ->
                Toast.makeText(activity, StringIds.file_not_found, Toast.LENGTH_LONG).show());
        handleEntry(activity, game, onDone);
    }
}
