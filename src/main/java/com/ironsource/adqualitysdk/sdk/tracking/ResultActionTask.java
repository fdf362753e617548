/*
 * When executed, calls onComplete on the stored Completion and adds no logic of its own.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class ResultActionTask extends BaseTask {

    private Completion completion;

    ResultActionTask(Completion completion) {
        this.completion = completion;
    }

    @Override
    public final void execute() {
        completion.onComplete();
    }

}
