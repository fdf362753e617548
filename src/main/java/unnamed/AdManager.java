package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.renvelia.video_game_pro.arp003.arp002.DoDoShowAdsListener;

/** Load One Ads Every Time. **/
public class AdManager {
    public static AdManager instance;
    public RewardedAdLoader rewardedLoader;
    public InterstitialAdLoader interstitialLoader;

    /** Get singleton instance of AdManager. */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Load the rewarded ad, then the interstitial ad two seconds later. */
    public void loadAds() {
        rewardedLoader = new RewardedAdLoader().load();
        new Handler(Looper.getMainLooper()).postDelayed(() -> interstitialLoader = new InterstitialAdLoader().load(), 2000);
    }

    /** Try to show rewarded ads. If rewarded ads is not loaded or already shown, try to show interstitial ad. */
    public void showRewardedFirst(Activity activity, DoDoShowAdsListener showAdsListener) {
        if (rewardedLoader == null) {
            if (showAdsListener != null) {
                showAdsListener.onAction(false);
            }
            return;
        }

        boolean isShowing = rewardedLoader.show(activity, showAdsListener);
        if (!isShowing && interstitialLoader != null) {
            isShowing = interstitialLoader.show(activity, showAdsListener);
        }

        if (!isShowing && showAdsListener != null) {
            showAdsListener.onAction(false);
        }
    }

    /** Try to show interstitial ad. If interstitial ad is not loaded or already shown, try to show rewarded ads. */
    public void showInterstitialFirst(Activity activity, DoDoShowAdsListener showAdsListener) {
        if (interstitialLoader == null && rewardedLoader == null) {
            if (showAdsListener != null) {
                showAdsListener.onAction(false);
            }
            return;
        }

        boolean isShowing = interstitialLoader != null && interstitialLoader.show(activity, showAdsListener);
        if (!isShowing && rewardedLoader != null) {
            isShowing = rewardedLoader.show(activity, showAdsListener);
        }

        if (!isShowing && showAdsListener != null) {
            showAdsListener.onAction(false);
        }
    }
}
