/*
 * Holds the launch screen until two things are done: the billing manager reports ready, and the
 * host configuration is fetched from the network or taken from saved preferences. Each callback
 * sets its flag and posts proceedIfReady to the main handler, and the later of the two opens the
 * home screen. A delayed post opens home anyway if they take too long. The finishing flag and
 * isAlive checks make openHome take effect at most once.
 */
package com.renvelia.video_game_pro.arp002.arp008;

import app.resources.LayoutIds;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.renvelia.video_game_pro.arp002.arp007.ARP88HomeActivity;
import com.renvelia.video_game_pro.arp002.arp009.ARP88LandActivity;
import com.renvelia.video_game_pro.arp003.CommonUtils;

import org.json.JSONObject;

import logging.Logger;
import unnamed.AppExecutors;
import unnamed.BillingManager;
import unnamed.Flags;
import unnamed.HostConfig;

//等待就绪回调与主机配置检查都完成后，或 9 秒超时后，进入游戏主窗口。
public class ARP88MainActivity extends MyBaseActivty {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * These flags are written from the billing listener and the background fetch but read on the
     * main thread, so they are volatile.
     */
    public volatile boolean consentReady = false;
    public volatile boolean checksStarted = false;
    public volatile boolean hostReady = false;
    public volatile boolean finishing = false;

    private boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    public final void proceedIfReady() {
        if (finishing || !isAlive()) return;
        // Both flags must be true, so whichever callback arrives second is the one that triggers
        // openHome.
        if (consentReady && hostReady) {
            openHome();
        }
    }

    public final void fetchHost() {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            final String url = "https://cfg.example/app/120/arps/cfg/n/h";
            String hostFromServer = CommonUtils.fetchUrl(url);
            // An empty response falls back to the copy saved last time; a non-empty one replaces
            // that copy, and commit writes it synchronously on this background thread.
            if (TextUtils.isEmpty(hostFromServer)) {
                hostFromServer = prefs.getString("com.renvelia.video_game_pro.meta_game_center.host", null);
            } else {
                prefs.edit().putString("com.renvelia.video_game_pro.meta_game_center.host", hostFromServer).commit();
            }
            if (!TextUtils.isEmpty(hostFromServer)) {
                // Malformed JSON throws and is logged by the catch below. For
                // {"gb_host":"h","gb_mode":2,"gb_gg":1} the host becomes h, the mode 2 and the
                // flag true; a missing gb_gg makes the flag false.
                JSONObject hostCfg = new JSONObject(hostFromServer);
                String host = hostCfg.optString("gb_host", "");
                if (!TextUtils.isEmpty(host)) {
                    HostConfig.setHost(host);
                    HostConfig.setMode(hostCfg.optInt("gb_mode", 0));
                }
                Flags.defaultEnabled = (hostCfg.optInt("gb_gg", 0) == 1);
            }
        } catch (final Exception e) {
            Logger.error(e, "Error checking host");
        }

    }
    public final void startChecks() {
        if (finishing || !isAlive()) return;
        // onResume calls this on every resume, and this guard keeps the timeout and callbacks from
        // being registered more than once.
        if (checksStarted) return;
        checksStarted = true;
        // 最大等待 9 秒，超时也进入主界面
        mainHandler.postDelayed(this::openHome, 9000);

        BillingManager.getInstance(this).addReadyListener(ready -> {
            if (finishing || !isAlive()) return;
            consentReady = true;
            mainHandler.post(this::proceedIfReady);
        });

        AppExecutors.runInBackground(() -> {
            try {
                fetchHost();
            } catch (final Exception e) {
                Logger.error(e, "Error checking host");
            } finally {
                // hostReady is set even when the fetch failed, so a network error only removes the
                // configuration and never blocks leaving this screen.
                if (!finishing && isAlive()) {
                    hostReady = true;
                    mainHandler.post(this::proceedIfReady);
                }
            }
        });
    }
    public final void openHome() {
        // 幂等守卫，避免重复跳转
        if (finishing || !isAlive()) return;
        finishing = true;
        // Removing all callbacks cancels the pending timeout and any queued proceedIfReady posts.
        mainHandler.removeCallbacksAndMessages(null);
        try {
            Intent intent = new Intent(this, ARP88HomeActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Logger.error(e, "Error starting HomeActivity");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When redirected, finish makes isFinishing true, so startChecks returns at once if it is
        // reached.
        if (!CommonUtils.isShowAllGamesEnabled(this)) {
            startActivity(new Intent(this, ARP88LandActivity.class));
            finish();
            return;
        }

        setContentView(LayoutIds.activity_main);
        setupToolbar(false);
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        finishing = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        startChecks();
    }
}
