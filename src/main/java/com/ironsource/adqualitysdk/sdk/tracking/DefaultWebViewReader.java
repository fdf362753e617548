/*
 * Reads a WebView by passing it to Codec.ViewFinder.getRootView and returning that result.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.webkit.WebView;

final class DefaultWebViewReader extends WebViewReader {
   @Override
   final Object readFrom(WebView view) {
      return Codec.ViewFinder.getRootView(view);
   }
}
