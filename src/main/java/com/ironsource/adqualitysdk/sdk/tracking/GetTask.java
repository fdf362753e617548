/*
 * Runs on the AsyncStorage handler thread, where it reads the key synchronously. It then hands the
 * value to a GetResultTask posted through TaskExecutor, which invokes the callback.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class GetTask extends BaseTask {
    private String key;
    final AsyncStorage.StringCallback callback;
    private AsyncStorage asyncStorage;

    GetTask(AsyncStorage asyncStorage, String key, AsyncStorage.StringCallback callback) {
        this.asyncStorage = asyncStorage;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void execute() {
        TaskExecutor.post(new GetResultTask(this, asyncStorage.get(key)));
    }
}
