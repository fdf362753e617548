/*
 * Passes a value read by GetTask to that task's callback; TaskExecutor runs it after the
 * background read has finished.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class GetResultTask extends BaseTask {
    private String result;
    private GetTask owner;

    GetResultTask(GetTask owner, String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void execute() {
        owner.callback.onResult(result);
    }
}
