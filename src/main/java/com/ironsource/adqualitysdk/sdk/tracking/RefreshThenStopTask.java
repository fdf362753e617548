/*
 * Follow-up for a failed connectivity check: it first clears the manager's connected flag, then
 * walks the listener snapshot through notifyAllListeners.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class RefreshThenStopTask extends BaseTask {
    private ConnectivityTask owner;

    RefreshThenStopTask(ConnectivityTask connectivityTask) {
        this.owner = connectivityTask;
    }

    @Override
    public final void execute() {
        AdRequestManager.setConnectedState(this.owner.requestManager, false);
        this.owner.requestManager.notifyAllListeners();
    }
}
