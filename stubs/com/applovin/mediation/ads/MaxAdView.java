// Stand-in for the AppLovin MAX SDK, which no registry serves here: no ad ever loads.
package com.applovin.mediation.ads;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    /** Uses the context the SDK was last asked for. */
    public MaxAdView(String adUnitId, MaxAdFormat format) {
        super(AppLovinSdk.context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(adUnitId, listener);
    }

    public void destroy() {
        listener = null;
    }
}
