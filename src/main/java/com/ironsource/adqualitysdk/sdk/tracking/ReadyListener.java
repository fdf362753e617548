/*
 * Deferred retry for a LoadTask whose handler was not connected. The handler calls run, which
 * unregisters the listener first so it acts only once and then resubmits through loadAsyncFrom;
 * that call still refuses the load if the loader has been closed.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ReadyListener implements DecodeState.Callback {
    private DecodeState.LoadCallback callback;
    private AdUnitLoader.ResultSupplier supplier;
    private LoadTask owner;

    ReadyListener(LoadTask owner, DecodeState.LoadCallback callback, AdUnitLoader.ResultSupplier supplier) {
        this.owner = owner;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        AdUnitLoader.handlerOf(owner.loader).removeListener(this);
        AdUnitLoader.loadAsyncFrom(owner.loader, callback, supplier);
    }
}
