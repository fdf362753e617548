package com.renvelia.video_game_pro.arp003.arp002;

/**
 * showAdWithDailyLimit passes false when the daily quota lets the action through.
 */
public interface DoDoShowAdsListener {

    void onAction(boolean rewarded);
}
