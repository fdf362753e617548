/*
 * Calls reload on its ReloadTask owner's manager without any canLoad check, unlike
 * ConditionalReloadTask.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ReloadPostTask extends BaseTask {
    private ReloadTask owner;

    ReloadPostTask(ReloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        AdQualityInitManager.reload(this.owner.manager);
    }
}
