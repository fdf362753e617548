/*
 * Chooses between fetching a config for a key and building one locally. The fetch path gives
 * fetchConfig a ConfigCheckTask as its follow-up. The local path stores the built config and
 * schedules ConfigPostTask after the load delay.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class ConfigTask extends BaseTask {
    final AdQualityInitManager manager;
    private String key;
    final Context context;
    private String name;
    private List adList;
    final Map configMap;
    final Runnable callback;

    ConfigTask(AdQualityInitManager manager, String key, Context context, String name, List adList, Map configMap, Runnable callback) {
        this.manager = manager;
        this.key = key;
        this.context = context;
        this.name = name;
        this.adList = adList;
        this.configMap = configMap;
        this.callback = callback;
    }

    @Override
    public final void perform() {
        // The choice depends on both this task's key and the manager's app key.
        if (SdkManager.getInstance().shouldFetchConfig(this.key, AdQualityInitManager.getAppKey(this.manager))) {
            AdQualityInitManager.fetchConfig(this.manager, this.context, this.name, this.key, this.adList, new ConfigCheckTask(this));
        } else {
            JSONObject config = new JSONObject();
            // The config is filled by buildConfig and put into the manager's pending map under
            // this key before ConfigPostTask is scheduled.
            AdQualityInitManager.buildConfig(this.manager, this.key, config);
            AdQualityInitManager.getPendingAds(this.manager).put(this.key, config);
            TaskExecutor.scheduleDelayed(new ConfigPostTask(this), SdkManager.getInstance().getLoadDelay());
        }
    }
}
