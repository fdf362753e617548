/*
 * Callbacks about a WebView page: start, URL update with an organic-navigation flag, finish, and
 * error with the failing URL.
 */
package app.tracking;

import android.webkit.WebView;

public interface WebViewListener {
    void onPageStarted(WebView view);
    void onPageUpdated(WebView view, String url, boolean isOrganicNavigation);
    void onPageFinished(WebView view, String url);
    void onPageError(WebView view, String failedUrl, String description);
}
