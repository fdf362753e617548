/*
 * Static helpers that build and show the app's dialogs and toasts: generic alert and tip dialogs,
 * a progress-style message dialog, the privacy agreement prompt, and watch-ad and premium gates,
 * plus dp conversion and chip clickability. Most methods wrap creation and display in a catch of
 * both Exception and Error, so a failure to show is logged or ignored rather than thrown. Ad and
 * premium decisions go through EmulatorLauncher, the watch-video dialog hands off to AdManager,
 * and positive buttons lead to billing, Wi-Fi settings or a web page.
 */
package unnamed;

import logging.Logger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.renvelia.video_game_pro.meta_game_center.R;
import com.renvelia.video_game_pro.arp003.arp002.DoDoShowAdsListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Utility class for showing various dialogs and toasts, plus a few small view helpers.
 */
public abstract class DialogUtils {
  /**
   * Multiplies dp by the display density; for example, 8 dp at density 2.0 gives 16 px.
   */
  public static float dpToPx(Context context, float dp) {
    Resources res = context.getResources();
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
  }

  /**
   * Shows the dialog immediately and returns it, or returns null if anything failed, so callers
   * must check for null before dismissing it; the message view is filled only for a non-zero id.
   */
  public static Dialog createMessageDialog(Context context, boolean cancelable, int id) {
    try {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      LayoutInflater inflater = LayoutInflater.from(context);
      View content = inflater.inflate(R.layout.dialog_progress, null);
      TextView messageView = (TextView) content.findViewById(R.id.progress_message_id);
      if (messageView != null && id != 0) {
        messageView.setText(context.getString(id));
        messageView.setVisibility(View.VISIBLE);
      }
      builder.setView(content);
      builder.setCancelable(cancelable);
      Dialog dialog = builder.create();
      Window window = dialog.getWindow();
      if (window != null) {
        // A transparent window background means only the inflated layout is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
      }
      // The same flag controls both back-press and outside-touch cancellation.
      dialog.setCanceledOnTouchOutside(cancelable);
      dialog.show();
      return dialog;
    } catch (Exception | Error ignored) {
    }
    return null;
  }

  public static Dialog createHintDialog(Context context, boolean cancelable) {
    return createMessageDialog(context, cancelable, R.string.without_ads_hints);
  }

  // Makes every chip clickable except the currently checked one.
  public static void updateChipSelection(ChipGroup allChips) {
    // When no chip is checked, nothing changes and every chip keeps its current clickability.
    Chip selected = allChips.findViewById(allChips.getCheckedChipId());
    if (selected == null) {
      return;
    }
    for (int i = 0; i < allChips.getChildCount(); i++) {
      allChips.getChildAt(i).setClickable(true);
    }
    // Making the checked chip unclickable keeps a tap from unchecking it.
    selected.setClickable(false);
  }

  public static void showTipDialog(Context context, int id) {
    try {
      new AlertDialog.Builder(context)
          .setTitle(R.string.recent_topic_tip)
          .setMessage(id)
          .setPositiveButton(android.R.string.ok, null)
          .create()
          .show();
    } catch (Exception | Error ex) {
      Logger.logError("showTipAlertDialog Error %s", ex.getMessage());
    }
  }

  public static void showWatchVideoDialog(
      Activity activity, DoDoShowAdsListener listener, boolean reward) {
    // When activity is null or shouldShowAds returns true, no dialog is shown and listener gets
    // false at once.
    if (activity == null || EmulatorLauncher.shouldShowAds(activity)) {
      listener.onAction(false);
      return;
    }
    try {
      int stringId = reward ? R.string.watch_video_live_tip : R.string.watch_video_interstitial_tip;
      // The unlock button opens billing and never calls listener; only the positive button passes
      // listener on to AdManager.
      new AlertDialog.Builder(activity)
          .setMessage(stringId)
          .setNegativeButton(R.string.unlock_without_ads, (dialogx, which) -> EmulatorLauncher.openBillingActivity(activity))
          .setPositiveButton(
              R.string.thanks_watch_ad,
              (dialogx, which) -> {
                // Rewarded ad for reward dialogs, interstitial otherwise.
                if (reward) {
                  AdManager.getInstance().showRewardedFirst(activity, listener);
                } else {
                  AdManager.getInstance().showInterstitialFirst(activity, listener);
                }
              })
          .create()
          .show();
    } catch (Exception | Error ex) {
      // A failure to show the dialog still answers listener with false.
      listener.onAction(false);
      Logger.logError("showWatchVideoDialog Error %s", ex.getMessage());
    }
  }

  /**
   * Records the game when shouldShowAds is true or the system is not in MULTI_FILE_CONSOLES;
   * otherwise asks the user to unlock and opens billing on confirm, without recording.
   */
  public static void showPremiumGate(Activity activity, RomEntry entry) {
    if (EmulatorLauncher.shouldShowAds(activity)) {
      EmulatorLauncher.updateGameRecord(activity, entry);
    } else if (EmulatorLauncher.MULTI_FILE_CONSOLES.contains(entry.getSystem())) {
      DialogUtils.showTextAlertDialog(
          activity,
          R.string.without_ads_allowed,
          activity.getString(R.string.want_to_unlock),
          (dialog, which) -> EmulatorLauncher.openBillingActivity(activity));
    } else {
      EmulatorLauncher.updateGameRecord(activity, entry);
    }
  }

  /**
   * The cancel button has no listener and only closes the dialog.
   */
  public static void showAlertDialog(
      Context context, int positiveId, int messageId, DialogInterface.OnClickListener listener) {
    try {
      new AlertDialog.Builder(context)
          .setTitle(android.R.string.dialog_alert_title)
          .setMessage(messageId)
          .setPositiveButton(positiveId, listener)
          .setNegativeButton(android.R.string.cancel, null)
          .create()
          .show();
    } catch (Exception | Error ex) {
      Logger.logError("showAlertDialog Error %s", ex.getMessage());
    }
  }

  /**
   * Same as showAlertDialog, but takes the message as a string instead of a resource id.
   */
  public static void showTextAlertDialog(
      Context context, int positiveId, String message, DialogInterface.OnClickListener listener) {
    try {
      new AlertDialog.Builder(context)
          .setTitle(android.R.string.dialog_alert_title)
          .setMessage(message)
          .setPositiveButton(positiveId, listener)
          .setNegativeButton(android.R.string.cancel, null)
          .create()
          .show();
    } catch (Exception | Error ex) {
      Logger.logError("showAlertDialog Error %s", ex.getMessage());
    }
  }

  public static void showOkAlertDialog(
      Context context, int messageId, DialogInterface.OnClickListener listener) {
    showAlertDialog(context, android.R.string.ok, messageId, listener);
  }

  /**
   * Shows on the calling thread, unlike showToast, which posts to the main thread; any error is
   * ignored.
   */
  public static void showToastNow(Context context, int id) {
    try {
      Toast.makeText(context, id, Toast.LENGTH_LONG).show();
    } catch (Exception | Error ignored) {
    }
  }

  /**
   * Posts to the main-thread executor so it can be called from background threads.
   */
  public static void showToast(Context context, int id) {
    AppExecutors.getInstance().mainThread().execute(() -> {
      try {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
      } catch (Exception | Error ignored) {
      }
    });
  }

  /**
   * Calls callback once agreement is on record: immediately when the stored flag is already set or
   * showing the dialog fails, or after the user agrees; declining closes the dialog without
   * calling it.
   */
  public static void showAgreementDialog(Context context, Callback callback) {
    try {
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
      boolean isAgreement =
          prefs.getBoolean("com.renvelia.video_game_pro.meta_game_centeragreem", false);
      if (!isAgreement) {
        new AlertDialog.Builder(context)
            .setTitle(R.string.privary_title)
            .setMessage(R.string.privary_message)
            .setPositiveButton(
                R.string.privary_agree,
                (dialogx, which) -> {
                  // commit writes synchronously, so the flag is saved before callback runs.
                  prefs.edit()
                      .putBoolean("com.renvelia.video_game_pro.meta_game_centeragreem", true)
                      .commit();
                  callback.onComplete();
                })
            .setNegativeButton(R.string.privary_cancel, null)
            .create()
            .show();
        return;
      }
    } catch (Exception | Error ex) {
      Logger.logError("showAgreementDialog Error %s", ex.getMessage());
    }
    callback.onComplete();
  }

  /**
   * The link opens through an ACTION_VIEW intent; if no app can handle it, the error is ignored.
   */
  public static void showLinkTipDialog(Context context) {
    try {
      final String url = "https://blog.app.example/?p=622";
      new AlertDialog.Builder(context)
          .setTitle(R.string.recent_topic_tip)
          .setMessage(R.string.without_ads_append)
          .setPositiveButton(
              R.string.view_more,
              (dialog, which) -> {
                try {
                  Uri uri = Uri.parse(url);
                  Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                  context.startActivity(intent);
                } catch (Exception | Error ignored) {
                }
              })
          .create()
          .show();
    } catch (Exception | Error ex) {
      Logger.logError("showTipAlertDialog Error %s", ex.getMessage());
    }
  }

  /**
   * Either message leads to the Wi-Fi settings screen when OK is pressed.
   */
  public static void showWifiDialog(Context context, boolean isOrNotWifi) {
    DialogUtils.showOkAlertDialog(
        context,
        isOrNotWifi ? R.string.wifi_connected_online : R.string.wifi_disconnected_offline,
        (dialog, which) -> {
          try {
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
          } catch (Exception | Error ignored) {
          }
        });
  }

  /**
   * Unlike showLinkTipDialog, the link goes through CommonUtils.openStoreOrUrl.
   */
  public static void showBlogTipDialog(Activity activity) {
    try {
      final String url = "https://blog.app.example/?p=583";
      new AlertDialog.Builder(activity)
          .setTitle(R.string.recent_topic_tip)
          .setMessage(R.string.what_news)
          .setPositiveButton(
              R.string.view_details,
              (dialog, which) -> CommonUtils.openStoreOrUrl(activity,url))
          .create()
          .show();
    } catch (Exception | Error ex) {
      Logger.logError("showTipAlertDialog Error %s", ex.getMessage());
    }
  }
}
