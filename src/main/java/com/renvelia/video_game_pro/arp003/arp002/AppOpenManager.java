package com.renvelia.video_game_pro.arp003.arp002;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.renvelia.video_game_pro.arp002.arp008.ARP88MainActivity;
import unnamed.EmulatorLauncher;
import com.renvelia.video_game_pro.arp003.CommonUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Shows an app-open ad when the app returns to the foreground. It registers for activity callbacks
 * to remember the last started activity, and observes the process lifecycle to learn when the app
 * as a whole comes to the front.
 */
public class AppOpenManager
        implements Application.ActivityLifecycleCallbacks,
        DefaultLifecycleObserver {

    private static final String AD_UNIT_ID =
            "ca-app-pub-0000000000000000/0000000000";

    /**
     * A loaded ad older than this many hours counts as unavailable and is replaced by a new load.
     */
    private static final long WITHIN_HOURS = 4L;
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;
    private long loadTime = 0L;
    private Activity currentActivity;

    private final Application application;

    /**
     * Constructor.
     * @param application the application.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // The process-level observer gets onStart once per return to the foreground, not once per
        // activity, so the ad check runs once per foreground event.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Checks whether the ad was loaded less than the given number of hours ago.
     * @param time the number of hours.
     * @return the status of check.
     */
    public final boolean wasLoadedWithinHours(long time) {
        // Example: 4 hours gives 4 * 3600000 = 14,400,000 ms. While loadTime is still 0, the
        // difference is the whole epoch time, so the check is false.
        return new Date().getTime() - loadTime < time * 3600000L;
    }
    /** Checks that an ad exists and was loaded within 4 hours. */
    public final boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithinHours(WITHIN_HOURS);
    }
    /** Request an ad. */
    public void loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }

        // This is set before the asynchronous request, so calls made while it is in flight return
        // early instead of starting a second load.
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, AD_UNIT_ID, request, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        // The freshness window for isAdAvailable starts here, at load completion,
                        // not at request time.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No retry happens here. The next showAdIfAvailable or dismissal calls
                        // loadAd again.
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * Show the ad if one isn't already showing.
     * @param activity the activity.
     */
    public void showAdIfAvailable(@NonNull final Activity activity) {
        // If the app is closing return.
        if (activity.isFinishing()) {
            return;
        }

        // Check the connection.
        if (!CommonUtils.isNetworkAvailable(activity)) {
            return;
        }

        // If the app is for contributors return.
        if (EmulatorLauncher.isPurchased(activity)) {
            return;
        }

        // If the ad is showing return.
        if (isShowingAd) {
            return;
        }

        // If the ad is not available load one and return.
        if (!isAdAvailable()) {
            // The ad fetched here is not shown now. It can only be shown on a later foreground
            // event.
            loadAd();
            return;
        }

        // Set the full screen callback methods.
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A shown ad is not reused. Clearing it and loading again keeps one ready
                        // for the next foreground event.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show is handled like a dismissal, so a new ad is requested.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {}
                });
        // This is set before show so that onActivityStarted ignores any activity started while the
        // ad is up, and currentActivity keeps pointing at the app's own screen.
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    /* ***********************************************************************IMPLEMENTS CALLBACKS */
    /**
     * Call when activity starts.
     * @param activity The activity.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, currentActivity is left unchanged.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }
    /**
     * Called when the app comes to the foreground.
     * @param owner the owner.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Nothing to show over until some activity has started.
        if (currentActivity == null) return;
        // Any Exception or Error from the checks or from show is swallowed, and the app continues
        // without the ad.
        try {
            // No ad is shown over ARP88MainActivity.
            if (currentActivity instanceof ARP88MainActivity) return;
            showAdIfAvailable(currentActivity);
        } catch (Exception | Error ignored) {
        }
    }

    @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {}
    @Override public void onActivityResumed(@NonNull Activity activity) {}
    @Override public void onActivityStopped(@NonNull Activity activity) {}
    @Override public void onActivityPaused(@NonNull Activity activity) {}
    @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}
    @Override public void onActivityDestroyed(@NonNull Activity activity) {}
}
