/*
 * Background step of a WebView collection: it asks its WebViewCollector for the Base64 payload,
 * then posts a LoadUrlTask holding this task and that string through TaskExecutor, so the load
 * happens as a second, separate step.
 */
package app.tracking;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.tracking.f2_2;

final class CollectTask extends f2_2 {
    private WebViewCollector owner;
    final WebView view;

    CollectTask(WebViewCollector webViewCollector, WebView webView) {
        this.owner = webViewCollector;
        this.view = webView;
    }

    @Override
    public final void c() {
        String downloadUrl = this.owner.buildEncodedPayload();
        TaskExecutor.post(new LoadUrlTask(this, downloadUrl));
    }
}
