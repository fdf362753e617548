/*
 * Queued through TaskExecutor by AsyncStorage.notifyCompletion for each non-null completion.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class NotifyTask extends BaseTask {
    NotifyTask(AsyncStorage.Completion completion) {
    }

    @Override
    public void execute() {

    }
}
