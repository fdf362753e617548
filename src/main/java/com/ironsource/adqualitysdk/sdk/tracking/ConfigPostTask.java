/*
 * Runs the delayed load step for a ConfigTask, passing the owner's manager, context, config map
 * and callback to loadWithCallback.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ConfigPostTask extends BaseTask {
    private ConfigTask owner;

    ConfigPostTask(ConfigTask owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        AdQualityInitManager.loadWithCallback(this.owner.manager, this.owner.context, this.owner.configMap, this.owner.callback);
    }
}
