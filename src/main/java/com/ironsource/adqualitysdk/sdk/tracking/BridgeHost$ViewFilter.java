/*
 * Decides whether a view is accepted by building a fresh evaluation with the executor for each
 * call, from BridgeHost.access$18600(host), the host and a one-element list holding the view, and
 * returning what evaluate gives.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;

import java.util.Collections;

final class BridgeHost$ViewFilter implements DecodeState.ViewFilter
{
    private BridgeHost host;

    private FunctionExecutor executor;

    BridgeHost$ViewFilter(BridgeHost bridgeHost, FunctionExecutor functionExecutor)
    {
        this.host = bridgeHost;
        this.executor = functionExecutor;
    }

    @Override
    public final boolean accept(View view)
    {
        return executor.create(BridgeHost.access$18600(host), host, Collections.singletonList(view)).evaluate();
    }
}
