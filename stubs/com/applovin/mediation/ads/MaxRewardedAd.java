// Stand-in for the AppLovin MAX SDK, which no registry serves here: no ad ever loads.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    public MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(adUnitId, listener);
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
