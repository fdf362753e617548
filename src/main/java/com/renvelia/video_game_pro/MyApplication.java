/*
 * At process start, picks the app's file root, using external app storage when it is present and
 * internal storage otherwise. It then sets up ads and starts loading them.
 */
package com.renvelia.video_game_pro;

import android.app.Application;

import app.ads.AdsInitializer;
import unnamed.AdManager;

import java.io.File;

public class MyApplication extends Application {
    /** The root of the download folders (ARP/<system>/...). */
    public static String APP_DIR;

    @Override
    public void onCreate() {
        super.onCreate();
        File dir = getExternalFilesDir(null);
        // getExternalFilesDir can return null when external storage is unavailable, hence the
        // fallback.
        APP_DIR = (dir != null ? dir : getFilesDir()).getAbsolutePath();
        AdsInitializer.initialize(this);
        AdManager.getInstance().loadAds();
    }
}
