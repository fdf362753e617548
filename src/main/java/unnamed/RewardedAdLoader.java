package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.renvelia.video_game_pro.arp003.arp002.DoDoShowAdsListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

/** Load One Ads Every Time. **/
public class RewardedAdLoader implements MaxRewardedAdListener {

    public MaxRewardedAd rewardedAd;
    public int retryAttempt;

    public RewardedAdLoader load() {
        try {
            rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID");
            rewardedAd.setListener(this);

            // Load the first ad
            rewardedAd.loadAd();
        } catch (Exception | Error e) {
            /* Do nothing */
        }
        return this;
    }


    /**
     * ERROR VALUE:
     * false: not show ad;
     * true: show ad completed
     **/
    public DoDoShowAdsListener showAdsListener;
    private boolean rewardEarned;

    public final synchronized void onResult(boolean result) {
        try {
            if (showAdsListener != null) {
                showAdsListener.onAction(result);
                showAdsListener = null;
            }
        } catch (Exception | Error e) {
            /* Do nothing */
        }
        reloadAd();
    }

    public boolean show(Activity activity, DoDoShowAdsListener callback) {
        showAdsListener = null;
        if (activity != null && rewardedAd != null && rewardedAd.isReady()) {
            showAdsListener = callback;
            rewardEarned = false;
            activity.runOnUiThread(() -> rewardedAd.showAd(activity));
            return true;
        }

        reloadAd();
        return false;
    }

    public final void reloadAd() {
        try {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
            }
        } catch (Exception | Error e) {
            /* Do nothing */
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        onResult(false);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        onResult(rewardEarned);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Rewarded ad failed to load.
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds).
        retryAttempt++;
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(this::reloadAd, delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Rewarded ad loaded. We reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        /* do nothing */
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        /* do nothing */
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        rewardEarned = true;
    }
}
