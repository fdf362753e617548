package com.renvelia.video_game_pro.arp003;

import logging.Logger;

import app.resources.StringIds;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ShareCompat;
import androidx.preference.PreferenceManager;

import com.renvelia.video_game_pro.arp002.arp008.ARP88MainActivity;
import com.renvelia.video_game_pro.arp003.arp002.DoDoShowAdsListener;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import unnamed.DialogUtils;
import unnamed.AppExecutors;
import unnamed.Flags;
import unnamed.EmulatorLauncher;

public abstract class CommonUtils {

    public static final AtomicInteger nextId = new AtomicInteger(1);

    /**
     * Returns ids from 1 to 0xFFFFFF (16777215) and then wraps to 1. The compare-and-set loop
     * retries when another thread moved the counter first, so concurrent callers never get the
     * same value within one cycle.
     */
    public static int generateId() {
        for (; ; ) {
            int result = nextId.get();
            int newValue = result + 1;
            // This keeps ids within 24 bits. For example, when 16777215 is returned, the counter
            // goes back to 1.
            if (newValue > 0xFFFFFF) newValue = 1;
            if (nextId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Returns the body only for HTTP 200. Any other status, a bad URL, a timeout or a read failure
     * gives null, so callers must handle null.
     */
    public static String fetchUrl(String urlString) {
        URL url = null;
        HttpURLConnection urlConnection = null;
        try {
            url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Only connecting is limited to 3 seconds. Reading has no timeout set here.
            urlConnection.setConnectTimeout(3000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream inputStream = urlConnection.getInputStream()) {
                    return readStream(inputStream);
                }
            }
        } catch (Exception | Error ignore) {
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

    /**
     * Reads to end of stream and decodes with the platform default charset. Returns null if
     * reading fails. The stream is not closed here.
     */
    public static String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = 0;
            byte b[] = new byte[1024];
            while ((i = is.read(b)) != -1) {
                bo.write(b, 0, i);
            }
            return new String(bo.toByteArray());
        } catch (Exception | Error ignore) {
        }
        return null;
    }

    /**
     * If the result code is 0 or 2 (RESULT_UNCHANGED_SHOWN or RESULT_SHOWN), the keyboard is still
     * up, so it falls back to toggling it.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                0, new ResultReceiver(new Handler()) {
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        if (resultCode == 0 || resultCode == 2) {
                            toggleKeyboard(activity);
                        }
                    }
                });
    }

    public static void toggleKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Allows two direct actions per calendar day, counted in prefs. From the third call that day
     * on, the watch-video dialog is shown instead. The count resets when the stored day key
     * differs from today.
     */
    public static void showAdWithDailyLimit(final Activity activity, DoDoShowAdsListener l) {
        final SharedPreferences prefs = activity.getSharedPreferences("com.renvelia.video_game_pro.meta_game_centerdownload_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // The default of 0 never matches a real day key, so the first call ever takes the new-day
        // branch.
        long lastDateOfDownload = prefs.getLong("com.renvelia.video_game_pro.meta_game_centerlast_date", 0);
        // Day 45 of year Y gives Y*1000 + 45. Since a day of year never exceeds 366, two different
        // days never share a key.
        long dateOfToday = year * 1000L + dayOfYear;
        int downloadCount = prefs.getInt("com.renvelia.video_game_pro.meta_game_centerdownload_count", 0);
        if (lastDateOfDownload != dateOfToday) {
            //new day
            editor.putLong("com.renvelia.video_game_pro.meta_game_centerlast_date", dateOfToday);
            editor.putInt("com.renvelia.video_game_pro.meta_game_centerdownload_count", 0);
            editor.apply();
            downloadCount = 0;
        }
        int maxTimesOfOpenAdsPerDay = 2;
        if (downloadCount < maxTimesOfOpenAdsPerDay) {
            // The count is stored before the callback runs, so it is kept even if onAction throws.
            editor.putInt("com.renvelia.video_game_pro.meta_game_centerdownload_count", downloadCount + 1);
            editor.apply();
            l.onAction(false);
        } else {
            DialogUtils.showWatchVideoDialog(activity, l, false);
        }
    }

    /**
     * Returns false for a null context, for no active network, or for any failure. Returns true
     * only when the active network reports available.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isAvailable();
                }
            } catch (Exception | Error e) {
                // getSystemService may return null
                return false;
            }
        }
        return false;
    }

    /**
     * The share intent starts only if some activity can handle it. All failures are swallowed.
     */
    public static void shareText(Activity activity, String shareText, String dialogTitle) {
        try {
            Intent intent = new ShareCompat.IntentBuilder(activity)
                    .setType("text/plain")
                    .setText(shareText)
                    .setChooserTitle(dialogTitle).createChooserIntent();
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        } catch (Exception | Error e) {
        }
    }

    /**
     * Sets the process-wide default download configuration: PARALLEL downloader type, 6 concurrent
     * downloads, 14 retry attempts, and retry when the network returns. It must be set before
     * Fetch.Impl.getDefaultInstance is used.
     */
    public static void initFetch(Context context) {
        final Downloader.FileDownloaderType fileDownloaderType = Downloader.FileDownloaderType.PARALLEL;
        OkHttpClient client = new OkHttpClient.Builder().build();
        final FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(context)
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(6)
                .setAutoRetryMaxAttempts(14)
                .setHttpDownloader(new OkHttpDownloader(client, fileDownloaderType))
                .build();
        Fetch.Impl.setDefaultInstanceConfiguration(fetchConfiguration);
    }

    /**
     * A null view is ignored.
     */
    public static void ensureViewId(View view) {
        if (view != null)
            try {
                view.setId(View.generateViewId());
            } catch (Exception e) {
                // fall back to the local counter
                view.setId(CommonUtils.generateId());
            }
    }

    /**
     * Play Store links first try the Play Store app. If that fails, the same link is retried
     * without a package so any handler can take it. Other links go straight to a generic view
     * intent. Every failure is ignored.
     */
    public static void openStoreOrUrl(Activity context, String url) {
        if (url.contains("play.google.com")) {
            try {
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                market.setPackage("com.android.vending");
                context.startActivity(market);
            } catch (Exception e) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    context.startActivity(intent);
                } catch (Exception ignore) {
                }
            }
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Failures, including having no handler, are ignored.
     */
    public static void openLink(Activity context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception | Error ignore) {

        }
    }

    /**
     * Two nulls count as equal. A null and a non-null never do.
     */
    public static boolean isSameTextIgnoreCase(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        }
        return s1.equalsIgnoreCase(s2);
    }

    /**
     * Splits comma-separated entries, removes duplicates and sorts the result. Only ", " is
     * collapsed, so other spaces stay in the items. "a," gives just "a", while ",a" gives "" and
     * "a". A null element throws.
     */
    public static List normalizeList(List<String> array) {
        Set<String> set = new HashSet<String>();
        for (String str : array) {
            if (str.contains(",")) {
                str = str.replace(", ", ",");
                String[] arr = str.split(",");
                set.addAll(Arrays.asList(arr));
            } else {
                set.add(str);
            }
        }

        List<String> list_2 = new ArrayList<String>(set);
        Collections.sort(list_2);
        return list_2;
    }

    /**
     * commit() writes synchronously, so the next read sees false.
     */
    public static void clearShowAllGamesPref(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit()
                .putBoolean("pref_com.renvelia.video_game_pro.meta_game_center", false)
                .commit();
    }

    /**
     * Returns false only while the flag is true and the clock is before the cutoff. Past the
     * cutoff the flag is cleared, so later calls return true without checking the clock. A missing
     * key counts as true.
     */
    public static boolean isShowAllGamesEnabled(Context context) {
        boolean showAllLocalGames = true;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean showAllGames = sharedPreferences.getBoolean("pref_com.renvelia.video_game_pro.meta_game_center", true);

        if (showAllGames) {
            long now = System.currentTimeMillis();
            // cutoff time in epoch milliseconds
            if (now > 1781024461000L) {
                sharedPreferences.edit()
                        .putBoolean("pref_com.renvelia.video_game_pro.meta_game_center", false)
                        .commit();
            } else {
                showAllLocalGames = false;
            }
        }
        return showAllLocalGames;
    }

    /**
     * Runs off the main thread. Opens the main activity and finishes this one in three cases: the
     * local check passes, a_v is above 7700, or a_o equals 1. The last two also clear the flag, so
     * later launches skip the fetch. An empty response or an a_o other than 1 leaves this activity
     * open.
     */
    public static void launchMainWithConfig(Activity activity) {
        AppExecutors.runInBackground(() -> {
            try {
                boolean showAllLocalGames = isShowAllGamesEnabled(activity);
                if (showAllLocalGames) {
                    Logger.log("openEmu Case 1 check Show All Game ");
                } else {
                    String jsonStr = fetchUrl("https://config.example/app/120/arps/cfg/n/s");
                    if (TextUtils.isEmpty(jsonStr)) {
                        Logger.log("openEmu Case 5 check Show All Game ");
                        return;
                    }
                    // A missing a_v or a_o throws JSONException, which is caught below, so nothing
                    // is launched.
                    JSONObject jsonRoot = new JSONObject(jsonStr);
                    int latestVCode = jsonRoot.getInt("a_v");
                    int localVersionCode = 7700;
                    if (localVersionCode < latestVCode) {
                        Logger.log("openEmu Case 2 check Show All Game ");
                        clearShowAllGamesPref(activity);
                    } else {
                        int onOff = jsonRoot.getInt("a_o");
                        if (onOff != 1) {
                            Logger.log("openEmu Case 4 check Show All Game ");
                            return;
                        }
                        Logger.log("openEmu Case 3 check Show All Game ");
                        clearShowAllGamesPref(activity);
                    }
                }
                Intent intent = new Intent(activity, ARP88MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Skipped for purchased users. If the fetched page contains "error-section", it sets
     * Flags.enabled and shows a dialog on the main thread whose button opens the alternate link. A
     * null fetch result throws and is caught below, leaving Flags.enabled unchanged.
     */
    public static void checkForUpdate(Activity activity) {
        if (EmulatorLauncher.isPurchased(activity)) return;

        AppExecutors.runInBackground(() -> {
            try {
                String inPlayStoreUrl = "https://play.google.com/store/apps/details?id=com.renvelia.video_game_pro.meta_game_center";
                final String resultInString = fetchUrl(inPlayStoreUrl);
                boolean requireUpdate = resultInString.contains("error-section");

                // shareApp reads this to choose which link to share.
                Flags.enabled = requireUpdate;

                if (requireUpdate) {
                    AppExecutors.getInstance().mainThread().execute(() -> {
                        final String packageNameOfApp = "https://www.download.example/app";
                        DialogUtils.showOkAlertDialog(
                                activity,
                                StringIds.update_required_message,
                                (dialog, which) -> {
                                    openLink(activity, packageNameOfApp);
                                });
                    });
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        });
    }

    public static void shareApp(Activity context) {
        String appStoreLink = "https://play.google.com/store/apps/details?id=com.renvelia.video_game_pro.meta_game_center";
        if (Flags.enabled) {
            appStoreLink = "https://www.download.example/app";
        }
        String downDescription = context.getString(StringIds.share_description, appStoreLink);

        String dialogTitle = context.getString(StringIds.share_title, appStoreLink);
        CommonUtils.shareText(context, downDescription, dialogTitle);
    }
}
