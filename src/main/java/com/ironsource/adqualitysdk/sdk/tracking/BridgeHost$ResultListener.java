/*
 * Turns each result into three reports for the BridgeHost. The first goes out at once with the
 * first flag true. The other two are DelayedUpdate events handed to BridgeHost.access$18400, one
 * with its flag false and one with it true.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class BridgeHost$ResultListener implements DecodeState.CallContext
{
    final BridgeHost host;

    BridgeHost$ResultListener(BridgeHost bridgeHost)
    {
        this.host = bridgeHost;
    }

    @Override
    public final void onResult(String name, List targets)
    {
        BridgeHost.access$17500(host, name, true, false, targets);
        BridgeHost.access$18400(host, new BridgeHost$ResultListener$DelayedUpdate(this, name, false, targets), false);
        // The boolean given to access$18400 matches the flag stored in the DelayedUpdate it
        // schedules.
        BridgeHost.access$18400(host, new BridgeHost$ResultListener$DelayedUpdate(this, name, true, targets), true);
    }
}
