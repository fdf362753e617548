package com.ironsource.adqualitysdk.sdk.tracking;

import android.webkit.WebView;

/**
 *<p>Resolves the object associated with a WebView</p>
 */
final class WebViewResolver extends WebViewReader {
    WebViewResolver() {
    }

    @Override
    final Object resolve(WebView webView) {
        return Codec.ViewFinder.getActivity(webView);
    }
}
