/*
 * Requests a manager reload by handing a ReloadPostTask to TaskExecutor.runTask instead of
 * reloading directly.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ReloadTask extends BaseTask {
    final AdQualityInitManager manager;

    ReloadTask(AdQualityInitManager manager) {
        this.manager = manager;
    }

    @Override
    public final void perform() {
        TaskExecutor.runTask(new ReloadPostTask(this));
    }
}
