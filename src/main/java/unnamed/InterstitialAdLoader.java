/*
 * Wraps one interstitial ad unit: load creates and requests it, show displays it when ready and
 * keeps the caller's listener, and the ad callbacks report true once the ad is closed or false
 * when display fails, then request the next ad. Failed loads retry with growing delays.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.renvelia.video_game_pro.arp003.arp002.DoDoShowAdsListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

/** Load One Ads Every Time. **/
public class InterstitialAdLoader implements MaxAdListener {
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures to size the retry delay; reset to 0 on each successful
     * load.
     */
    public int retryAttempt;

    public InterstitialAdLoader load() {
        try {
            // Create the interstitial instance
            interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.setListener(this);

            // Load the first ad
            interstitialAd.loadAd();
        } catch (Exception | Error e) {
            /* Do nothing */
        }
        return this;
    }

    public DoDoShowAdsListener showAdsListener;

    public final synchronized void onResult(boolean result) {
        try {
            if (showAdsListener != null) {
                showAdsListener.onAction(result);
                // Clearing the listener after the call means each show reports its result once.
                showAdsListener = null;
            }
        } catch (Exception | Error e) {
            /* Do nothing */
        }
        // A new ad is requested after every result so a later show can find one ready.
        reloadAd();
    }

    public boolean show(Activity activity, DoDoShowAdsListener callback) {
        // Any listener left from an earlier show is dropped first, so only the latest caller can
        // be notified.
        showAdsListener = null;
        if (activity != null && interstitialAd != null && interstitialAd.isReady()) {
            showAdsListener = callback;
            activity.runOnUiThread(() -> interstitialAd.showAd(activity));
            return true;
        }

        // When no ad is ready, a load is started and false lets the caller try another ad or
        // report failure itself.
        reloadAd();
        return false;
    }

    public final void reloadAd() {
        try {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        } catch (Exception | Error e) {
            /* Do nothing */
        }
    }


    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        onResult(false);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        onResult(true);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (interstitialAd == null) {
            return;
        }

        // Interstitial ad failed to load.
        // We have retry attempt with delay
        retryAttempt++;
        // The delay is 2 seconds raised to the attempt count, capped at 6: attempt 1 waits 2 s,
        // attempt 3 waits 8 s, attempt 7 or later waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(this::reloadAd, delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Interstitial ad loaded. We reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        /* Do nothing */
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Do nothing
    }
}
