/*
 * Makes the same loadWithCallback call as ConfigPostTask, reaching the original ConfigTask's
 * fields through its ConfigCheckTask owner.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ConfigRetryTask extends BaseTask {
    private ConfigCheckTask owner;

    ConfigRetryTask(ConfigCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        AdQualityInitManager.loadWithCallback(this.owner.owner.manager, this.owner.owner.context, this.owner.owner.configMap, this.owner.owner.callback);
    }
}
