package unnamed;

import android.text.TextUtils;

/**
 * The name of a game's file on the download host, by the host's mode (22: system folder plus
 * archive name, 33: archive name alone); any other mode uses the system folder plus the file name
 * of download_link (getLastPathSegment keeps its leading slash).
 */
public abstract class NameLookup {
    public static int mode;

    public static String primaryName(String system, String archiveName) {
        return TextUtils.isEmpty(archiveName) ? null : system + "/" + archiveName;
    }

    public static String secondaryName(String system, String archiveName) {
        return TextUtils.isEmpty(archiveName) ? null : archiveName;
    }

    public static String defaultName(String system, String filePath) {
        return system + FileUtils.getLastPathSegment(filePath);
    }
}
