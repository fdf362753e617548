/*
 * Reloads the owning settings task's manager, but only when AdQualityInitManager.canLoad reports
 * that loading is currently allowed.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ConditionalReloadTask extends BaseTask {
    private SettingsLoadTask owner;

    ConditionalReloadTask(SettingsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        if (AdQualityInitManager.canLoad(this.owner.manager)) {
            AdQualityInitManager.reload(this.owner.manager);
        }

    }
}
