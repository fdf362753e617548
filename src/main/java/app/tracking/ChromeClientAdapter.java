/*
 * Forwards WebView chrome events to the owning WebViewMonitor. A JavaScript prompt's message is
 * passed on as onPageFinished, and onPageStarted is fired the first time progress reaches 100,
 * only once per adapter instance.
 */
package app.tracking;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClientAdapter extends WebChromeClient {
    private boolean progressComplete = false;
    private WebViewMonitor owner;

    ChromeClientAdapter(WebViewMonitor monitor) {
        owner = monitor;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        owner.onPageFinished(webView, message);
        // Returning false leaves the prompt to the WebView's default handling.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        if (progress == 100 && !progressComplete) {
            progressComplete = true;
            owner.onPageStarted(webView);
        }
    }
}
