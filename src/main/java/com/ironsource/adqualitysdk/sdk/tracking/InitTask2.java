/*
 * Carries the arguments for one step of instance setup and runs it as a BaseTask. run asks the
 * owner, through access$19600, for an AdInstance built from the context, name and config. It then
 * hands that instance and the remaining fields to access$20400, or, when none comes back, executes
 * the callback directly.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;

final class InitTask2 extends BaseTask {

    private AdQualityInitManager owner;
    private Context context;
    private String name;
    private AdResponse config;
    private String version;
    private String packageName;
    private AdInstance2 provider;
    private BaseTask callback;

    InitTask2(AdQualityInitManager adQualityInitManager, Context context, String str, AdResponse adResponse, String str2, String str3, AdInstance2 adInstance2, BaseTask task) {
        this.owner = adQualityInitManager;
        this.context = context;
        this.name = str;
        this.config = adResponse;
        this.version = str2;
        this.packageName = str3;
        this.provider = adInstance2;
        this.callback = task;
    }

    @Override
    public final void run() {
        AdInstance a = AdQualityInitManager.access$19600(this.owner, this.context, this.name, this.config);
        if (a != null) {
            AdQualityInitManager.access$20400(this.owner, this.context, this.version, this.packageName, this.provider, a, true, this.config, this.callback);
        } else {
            // Running the callback here keeps the chain moving when no instance could be made.
            DecodeState.TaskExecutor.execute(this.callback);
        }
    }
}
