/*
 * Holds a WebView weakly and installs client wrappers on it. attachClient wraps the view's current
 * WebViewClient together with the given one, installs the result, keeps a weak reference to it for
 * getListener, and records success in attached. attachChromeClient does the same for the chrome
 * client, but only when one is already set and not yet wrapped. Failures go to ErrorReporter with
 * tags built by decodeText, and the static counters change on most calls.
 */
package app.tracking;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.i.n.e_2;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {
    /**
     * Four 16-bit key words for decodeText. keyOne and keyTwo enter the left-half update, and
     * keyThree and keyFour enter the right-half update.
     */
    private static char keyOne = 60514;
    private static char keyTwo = 24364;
    private static char keyThree = 45569;
    private static char keyFour = 5669;
    private static int stateIndex = 0;
    private static int stateCounter = 1;

    private boolean attached;
    /**
     * Weak references, so the wrapper keeps neither the view nor the installed client alive.
     * Either get may return null.
     */
    private WeakReference listenerRef;
    private WeakReference viewRef;

    public WebViewWrapper(WebView webView) {
        viewRef = new WeakReference(webView);
    }

    private void storeListener(e_2 listener) {
        listenerRef = new WeakReference(listener);
        stateIndex = (stateCounter + 119) % 128;
    }

    private static void retainListener(e_2 listener) {
        new WeakReference(listener);
        stateCounter = (stateIndex + 115) % 128;
    }

    // Decrypts pairs of chars with a 16-round TEA-style cipher.
    private static String decodeText(String str, int len) {
        // Decodes pairs of chars over 16 rounds, with sum falling by a fixed step each round. The
        // input must have even length because index + 1 is read. Only the first len chars are
        // returned.
        char[] buffer = str != null ? str.toCharArray() : null;
        // TeaCipherState.index is a shared static loop counter, hence the lock.
        synchronized (TeaCipherState.lock) {
            char[] result = new char[buffer.length];
            TeaCipherState.index = 0;
            char[] pair = new char[2];
            while (TeaCipherState.index < buffer.length) {
                pair[0] = buffer[TeaCipherState.index];
                pair[1] = buffer[TeaCipherState.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    char right = (char) (pair[1] - (pair[0] + sum ^ (pair[0] << 4) + keyThree ^ (pair[0] >>> 5) + keyFour));
                    pair[1] = right;
                    char left = (char) (pair[0] - ((pair[1] + sum ^ (pair[1] << 4) + keyOne) ^ (pair[1] >>> 5) + keyTwo));
                    pair[0] = left;
                    sum -= 40503;
                }
                int pos = TeaCipherState.index;
                result[pos] = pair[0];
                result[pos + 1] = pair[1];
                TeaCipherState.index = pos + 2;
            }
            return new String(result, 0, len);
        }
    }

    public final e_2 getListener() {
        int state = stateIndex;
        stateCounter = (state + 63) % 128;
        if (listenerRef != null) {
            state += 49;
            stateCounter = state % 128;
            if (state % 2 == 0) {
                listenerRef.get();
                throw null;
            }
            // Null if no client was installed or the wrapper has been collected.
            return (e_2) listenerRef.get();
        }
        return null;
    }

    public final void attachClient(WebViewClient client) {
        stateCounter = (stateIndex + 103) % 128;
        WebView webView = getView();
        if (webView != null) {
            try {
                WebViewClient originalClient = WebViewHooks.getClient(webView);
                // The wrapper receives both the existing client and the new one, so the app's own
                // handling is kept alongside the tracking client.
                WebViewClientWrapper wrapper = new WebViewClientWrapper(originalClient, client);
                storeListener(wrapper);
                webView.setWebViewClient(wrapper);
                // attached becomes true only here. A missing view or any exception leaves it
                // false.
                attached = true;
                return;
            } catch (Exception e) {
                // Color.alpha(0) is 0, so the tag is 16 chars long.
                ErrorReporter.report(decodeText("", Color.alpha(0) + 16).intern(), 
                    decodeText("", 27 - TextUtils.indexOf("", "", 0)).intern(), e, false);
            }
        }
        attached = false;
        int state = stateCounter + 75;
        stateIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    public final boolean isAttached() {
        int state = stateIndex + 115;
        stateCounter = state % 128;
        boolean result;
        if (state % 2 == 0) {
            result = attached;
            int x = 47 / 0;
        } else {
            result = attached;
        }
        stateCounter = (stateIndex + 79) % 128;
        return result;
    }

    public final WebView getView() {
        stateIndex = (stateCounter + 93) % 128;
        // Null once the WebView has been collected. Both attach methods check for this before
        // acting.
        WebView webView = (WebView) viewRef.get();
        int state = stateCounter + 37;
        stateIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return webView;
    }

    public final void attachChromeClient(WebChromeClient client) {
        WebView webView = getView();
        if (webView != null) {
            stateCounter = (stateIndex + 101) % 128;
            try {
                WebChromeClient originalClient = WebViewHooks.getChromeClient(webView);
                // With no chrome client set, nothing is installed, so ChromeClientAdapter events
                // arrive only when the app has its own chrome client.
                if (originalClient != null) {
                    stateIndex = (stateCounter + 107) % 128;
                    // An existing WebChromeClientWrapper is left alone, so repeated
                    // attachChromeClient calls never nest wrappers.
                    if (!(originalClient instanceof WebChromeClientWrapper)) {
                        WebChromeClientWrapper wrapper = new WebChromeClientWrapper(originalClient, client);
                        retainListener(wrapper);
                        webView.setWebChromeClient(wrapper);
                    }
                }
            } catch (Exception e) {
                // getPackedPositionChild(0L) returns -1 for a packed group position, so this
                // length is 16. complexToFloat(0) is 0.0, so the message length below is 29.
                String tag = decodeText("", ExpandableListView.getPackedPositionChild(0L) + 17).intern();
                float complexToFloat = TypedValue.complexToFloat(0);
                ErrorReporter.report(tag,
                    decodeText("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 29).intern(), e, false);
            }
        }
    }
}
