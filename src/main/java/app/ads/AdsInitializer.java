/*
 * Runs one-time start-up setup from an Application, then lets activities reach the app-open ad
 * manager it creates. initialize stores the external files directory path in cachePath and, on API
 * 24 and later, installs a new StrictMode VM policy. It then starts the Mobile Ads SDK, builds the
 * shared AppOpenManager, tints XPopup dialogs and sets Fetch's default download configuration. The
 * two activity hooks forward to that manager only after initialize has stored it, and before that
 * they do nothing.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.renvelia.video_game_pro.arp003.arp002.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lxj.xpopup.XPopup;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import app.resources.ColorIds;

import okhttp3.OkHttpClient;

import java.io.File;
import java.util.Objects;

public class AdsInitializer {
    /**
     * Starts as a non-null empty string so reads before initialize never see null, and initialize
     * overwrites it.
     */
    public static String cachePath;
    /**
     * Holds an object built from the Application; the lint suppression silences the warning about
     * a static field keeping a context alive. It stays null until initialize runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppOpenManager appOpenManager;

    static {
        AdsInitializer.cachePath = "";
    }

    public static void initialize(Application app) {
        // requireNonNull throws NullPointerException when getExternalFilesDir returns null, for
        // example when shared storage is unavailable, and every later setup step is then skipped.
        File externalFileDir = Objects.requireNonNull(app.getExternalFilesDir(null));
        AdsInitializer.cachePath = externalFileDir.getAbsolutePath();
        if(Build.VERSION.SDK_INT >= 24) {
            // Install an empty VM policy so file:// URIs can be shared without a crash.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // The callback body is empty, so initialize does not wait for the ads SDK to finish
        // starting and ignores its status.
        class InitListener implements OnInitializationCompleteListener {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        }

        MobileAds.initialize(app,new InitListener());
        AdsInitializer.appOpenManager = new AppOpenManager(app);
        // Catching both Exception and Error, such as a missing color resource, leaves XPopup with
        // its default color and still lets the Fetch setup below run.
        try {
            XPopup.setPrimaryColor(app.getResources().getColor(ColorIds.themeColor));
        }
        catch(Exception e) {
        }
        catch(Error err) {
        }
        // Up to 6 downloads run at once, each failed download is retried automatically up to 14
        // times, and downloads resume when the network comes back.
        FetchConfiguration configuration = new FetchConfiguration.Builder(app)
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(6)
                .setAutoRetryMaxAttempts(14)
                .setHttpDownloader(AdsInitializer.createFetch())
                .build();

        // Later calls to Fetch.Impl.getDefaultInstance use this configuration, so it has to be set
        // before the default instance is first requested.
        Fetch.Impl.setDefaultInstanceConfiguration(configuration);
    }

    /**
     * Each call builds a new OkHttpClient with default settings; the PARALLEL type lets Fetch
     * split a file into chunks that download concurrently.
     */
    public static OkHttpDownloader createFetch() {
        return new OkHttpDownloader(new OkHttpClient.Builder().build(), Downloader.FileDownloaderType.PARALLEL);
    }

    public static void showAdIfAvailable(Activity activity) {
        AppOpenManager manager = AdsInitializer.appOpenManager;
        if(manager != null) {
            manager.showAdIfAvailable(activity);
        }
    }

    public static void onActivityStarted(Activity activity) {
        AppOpenManager manager = appOpenManager;
        if(manager != null) {
            manager.onActivityStarted(activity);
        }
    }
}
