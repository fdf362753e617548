/*
 * Delivers a loaded result to callback.onLoaded when run; LoadTask queues it on TaskExecutor only
 * after the response body has been logged.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class SuccessNotifier extends BaseTask {
    private DecodeState.LoadCallback callback;
    private AdResult result;

    SuccessNotifier(DecodeState.LoadCallback callback, AdResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        callback.onLoaded(result);
    }
}
