/*
 * When run, loads the stored URL into the view of the given collect task through
 * WebViewHooks.loadUrlSafely.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class LoadUrlTask extends f2_2 {
    private CollectTask task;
    private String url;

    LoadUrlTask(CollectTask collectTask, String str) {
        this.task = collectTask;
        this.url = str;
    }

    @Override
    public final void c() {
        WebViewHooks.loadUrlSafely(this.task.view, this.url);
    }
}
