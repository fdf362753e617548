/*
 * Follow-up for a successful check: it sets the connected flag to true before running every
 * callback, so a callback that reads isConnected sees true.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ResumeThenDispatchTask extends BaseTask {
    private ConnectivityTask owner;

    ResumeThenDispatchTask(ConnectivityTask connectivityTask) {
        this.owner = connectivityTask;
    }

    @Override
    public final void execute() {
        AdRequestManager.setConnectedState(this.owner.requestManager, true);
        this.owner.requestManager.dispatchEvents();
    }
}
