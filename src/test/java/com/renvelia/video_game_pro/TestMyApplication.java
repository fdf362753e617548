package com.renvelia.video_game_pro;

import com.renvelia.video_game_pro.arp001.arp001.GamesDatabase;

/** Robolectric runs this in place of MyApplication: each test starts on a fresh copy of the prepackaged database. */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        GamesDatabase.instance = null;
        super.onCreate();
    }
}
