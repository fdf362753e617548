/*
 * Receives WebView navigation callbacks and reports them to the owning WebViewMonitor. A URL
 * starting with the monitor's prefix has its remainder sent to onPageError and its load
 * overridden. Any other URL load is reported through onPageUpdated, with a flag telling whether it
 * counts as a new navigation. That flag comes from the loading and pageFinished flags and from
 * changes in the WebView's original URL.
 */
package app.tracking;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewClientAdapter extends WebViewClient {
    private boolean loading;
    private boolean pageFinished;
    private WebViewMonitor owner;
    /**
     * Set from the first finished page or override, and replaced when a prefixed URL is handled.
     * isNewNavigation compares against it.
     */
    private String originalUrl;

    WebViewClientAdapter(WebViewMonitor monitor) {
        loading = false;
        pageFinished = false;
        originalUrl = null;
        owner = monitor;
    }

    private boolean handlePrefixedUrl(WebView webView, String url) {
        if (url.startsWith(owner.urlPrefix)) {
            originalUrl = webView.getOriginalUrl();
            // The prefix is stripped, so prefix "p:" and URL "p:abc" pass "abc" on.
            String errorMsg = url.substring(owner.urlPrefix.length());
            owner.onPageError(webView, owner.urlPrefix, errorMsg);
            return true;
        }
        return false;
    }

    private boolean isNewNavigation(WebView webView) {
        // True when both flags are set, or when the WebView's current original URL differs from
        // the remembered one. Both URLs must be non-null for the second test.
        if ((loading && pageFinished) ||
            (webView.getOriginalUrl() != null && originalUrl != null
            && !webView.getOriginalUrl().equals(originalUrl)))
        {
            return true;
        }
        return false;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Page start and page finish both notify the monitor through onPageStarted.
        owner.onPageStarted(webView);
        loading = false;
        pageFinished = true;
        if (originalUrl == null) {
            originalUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap icon) {
        owner.onPageStarted(webView);
        loading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (handlePrefixedUrl(webView, url)) {
            return true;
        }
        if (originalUrl == null) {
            originalUrl = webView.getOriginalUrl();
        }
        boolean newNav = isNewNavigation(webView);
        owner.onPageUpdated(webView, url, newNav);
        // The flags are set after reporting, so the next override counts as new if a page start
        // has set loading in between.
        pageFinished = true;
        loading = false;
        // Returning false lets the WebView load the URL itself.
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // The request-based overload reduces to the URL string version, so both paths behave
        // identically.
        return shouldOverrideUrlLoading(webView, request.getUrl().toString());
    }
}
