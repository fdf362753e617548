/*
 * Offers a share dialog after a set number of calls. A per-threshold counter kept in the default
 * SharedPreferences triggers it. When isSharingFlow is set, tapping OK stores a share flag before
 * CommonUtils.shareApp runs. Once that flag is stored, maybeShowShareDialog returns early on every
 * later call.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.resources.StringIds;

import com.renvelia.video_game_pro.arp003.CommonUtils;

public abstract class ShareDialogHelper {
    public static void maybeShowShareDialog(final Activity activity, final int threshold) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.getBoolean("sharecom.renvelia.video_game_pro.meta_game_center", false)) {
            return;
        }
        final String key = "com.renvelia.video_game_pro.meta_game_centershare" + threshold;
        // Example with threshold 2: the missing count defaults to 1 and becomes 2. The next call
        // reads 2, shows the dialog and writes 1, so it appears on every second call.
        final int counter = prefs.getInt(key, 1);
        // The counter restarts at 1 once the dialog has been shown.
        int nextValue;
        if (counter == threshold) {
            nextValue = 1;
            showShareDialog(activity, true);
        } else {
            nextValue = counter + 1;
        }
        // commit() writes synchronously, so the new count is stored before this method returns.
        prefs.edit().putInt("com.renvelia.video_game_pro.meta_game_centershare" + threshold, nextValue).commit();
    }

    public static void setShareCompleted(final Activity activity, final boolean isCompleted) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putBoolean("sharecom.renvelia.video_game_pro.meta_game_center", isCompleted).commit();
    }

    public static void showShareDialog(final Activity activity, final boolean isSharingFlow) {
        try {
            final androidx.appcompat.app.AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(StringIds.SHARE_TITLE)
                    .setMessage(StringIds.SHARE_MESSAGE)
                    .setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final android.content.DialogInterface dialogInterface, final int which) {
                            if (isSharingFlow) {
                                setShareCompleted(activity, true);
                            }
                            CommonUtils.shareApp(activity);
                        }
                    })
                    .setNegativeButton(StringIds.NEGATIVE_BUTTON, (android.content.DialogInterface.OnClickListener) null)
                    .setCancelable(false)
                    .create();
            dialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
