// Stand-in for the AppLovin MAX SDK, which no registry serves here: no ad ever loads.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);
    void onAdCollapsed(MaxAd ad);
}
