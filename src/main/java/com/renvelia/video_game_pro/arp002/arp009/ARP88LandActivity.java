/*
 * Opens a main screen that lives in a separate package, then closes itself as soon as that screen
 * returns a result.
 */
package com.renvelia.video_game_pro.arp002.arp009;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.renvelia.video_game_pro.arp003.CommonUtils;

public class ARP88LandActivity extends MyBaseActivty {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the launched screen, whatever its request or result code, ends this
        // activity.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.renvelia.video_game_pro.meta_game_center","com.pelreno.lemuroid.app.mobile.feature.main.MainActivity"));
        startActivityForResult(intent, 889);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the launched screen, before that result
        // ends the activity.
        CommonUtils.launchMainWithConfig(this);
    }
}
