/*
 * When performed, this task hands the result string captured at construction to the listener's
 * onResult.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ResultTask extends BaseTask {
    private DecodeState.EventListener listener;
    private String result;

    ResultTask(DecodeState.EventListener listener, String key, String result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void perform() {
        this.listener.onResult(this.result);
    }
}
