/*
 * Follow-up when the intent's extra is set: it walks the listeners first and only then clears the
 * connected flag, the reverse of RefreshThenStopTask's order.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class StopThenRefreshTask extends BaseTask {
    private ConnectivityTask owner;

    StopThenRefreshTask(ConnectivityTask connectivityTask) {
        this.owner = connectivityTask;
    }

    @Override
    public final void execute() {
        this.owner.requestManager.notifyAllListeners();
        AdRequestManager.setConnectedState(this.owner.requestManager, false);
    }
}
