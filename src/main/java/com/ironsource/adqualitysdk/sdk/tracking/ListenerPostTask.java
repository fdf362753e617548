/*
 * Performs the delayed listener step, passing a ListenerTask's manager, context, pending and
 * queued ad lists and follow-up task to runListeners.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ListenerPostTask extends BaseTask {
    private ListenerTask owner;

    ListenerPostTask(ListenerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        AdQualityInitManager.runListeners(this.owner.manager, this.owner.context, this.owner.pendingAds, this.owner.queuedAds, this.owner.task);
    }
}
