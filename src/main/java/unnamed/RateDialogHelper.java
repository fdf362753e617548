/*
 * Asks the user to rate the app after a set number of calls, and opens its store listing. A
 * per-threshold counter in the default SharedPreferences triggers the dialog. Once the done flag
 * is stored, maybeShowRateDialog returns early on every later call.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.resources.StringIds;

public abstract class RateDialogHelper {
    /**
     * Tries the store app first by pinning the view intent to its package. If that start throws,
     * for example when no such app is installed, it retries with an unpinned intent, and a second
     * failure is swallowed.
     */
    public static void openPlayStore(final Activity activity) {
        final String packageName = "com.example.arcadehub";
        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        try {
            final Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (Exception ignored) {
            try {
                final Intent fallbackIntent = new Intent("android.intent.action.VIEW", uri);
                activity.startActivity(fallbackIntent);
            } catch (Exception ignored2) {
            }
        }
    }

    public static void showRateDialog(final Activity activity, final String appName,
                                      final boolean isRatingFlow) {
        try {
            final androidx.appcompat.app.AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(StringIds.RATE_TITLE, appName))
                    .setMessage(StringIds.RATE_MESSAGE)
                    .setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final android.content.DialogInterface dialogInterface, final int which) {
                            if (isRatingFlow) {
                                // Stores the done flag before the store opens, so later
                                // maybeShowRateDialog calls return early.
                                setRateCompleted(activity, true);
                            }
                            openPlayStore(activity);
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

    public static void maybeShowRateDialog(final Activity activity, final String appName,
                                           final int threshold) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.getBoolean("ratecom.renvelia.video_game_pro.meta_game_center", false)) {
            return;
        }
        final String key = "com.renvelia.video_game_pro.meta_game_centertrue" + threshold;
        // Missing counts default to 1. With threshold 3, the stored count goes 1 to 2, then 2 to
        // 3, and on reading 3 the dialog shows and 1 is written, so it appears on every third
        // call. A threshold of 1 shows it on every call, and a threshold of zero or below is never
        // reached.
        final int counter = prefs.getInt(key, 1);
        // The counter restarts at 1 once the dialog has been shown.
        int nextValue;
        if (counter == threshold) {
            nextValue = 1;
            showRateDialog(activity, appName, true);
        } else {
            nextValue = counter + 1;
        }
        // commit() writes synchronously, so the new count is stored before this method returns.
        prefs.edit().putInt("com.renvelia.video_game_pro.meta_game_centertrue" + threshold, nextValue).commit();
    }

    public static void setRateCompleted(final Activity activity, final boolean isCompleted) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putBoolean("ratecom.renvelia.video_game_pro.meta_game_center", isCompleted).commit();
    }
}
