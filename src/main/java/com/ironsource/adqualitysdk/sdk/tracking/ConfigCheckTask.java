/*
 * After a config fetch, checks whether the manager may load and, if so, schedules a
 * ConfigRetryTask to run after the SDK's load delay.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ConfigCheckTask extends BaseTask {
    final ConfigTask owner;

    ConfigCheckTask(ConfigTask owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        if (AdQualityInitManager.canLoad(this.owner.manager)) {
            TaskExecutor.scheduleDelayed(new ConfigRetryTask(this), SdkManager.getInstance().getLoadDelay());
        }
    }
}
