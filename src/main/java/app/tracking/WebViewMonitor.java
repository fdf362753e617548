/*
 * Keeps one monitor per WebView in a WeakHashMap keyed by the view, so an entry can go once the
 * view is collected. A new monitor installs a WebViewClientAdapter and a ChromeClientAdapter
 * through its WebViewWrapper. Those adapters call back into the monitor's four WebViewListener
 * methods. Each of those methods passes the event to every registered listener.
 */
package app.tracking;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.i.n.e_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewMonitor implements WebViewListener {
    String urlPrefix;
    private Set listeners;
    private WebViewWrapper wrapper;
    /**
     * Static and unsynchronized, so getInstance should be called from one thread, such as the UI
     * thread.
     */
    private static Map instances = new WeakHashMap();

    private WebViewMonitor(WebView webView, String prefix) {
        listeners = new HashSet();
        urlPrefix = prefix;
        wrapper = new WebViewWrapper(webView);
        wrapper.attachClient(new WebViewClientAdapter(this));
        wrapper.attachChromeClient(new ChromeClientAdapter(this));
    }

    public static WebViewMonitor getInstance(WebView webView, String prefix) {
        WebViewMonitor monitor = (WebViewMonitor) instances.get(webView);
        // The prefix only matters on first creation. Later calls for the same view return the
        // existing monitor with its original prefix.
        if (monitor == null) {
            monitor = new WebViewMonitor(webView, prefix);
            instances.put(webView, monitor);
        }
        return monitor;
    }

    @Override
    public final void onPageStarted(WebView webView) {
        // Dispatch runs over a copy, so listeners may add or remove listeners during a callback
        // without a ConcurrentModificationException.
        Set copy = new HashSet(listeners);
        for (Object listener : copy) {
            // A HashSet accepts null, so null entries are skipped here.
            if (listener != null) {
                ((WebViewListener) listener).onPageStarted(webView);
            }
        }
    }

    @Override
    public final void onPageUpdated(WebView webView, String url, boolean isNew) {
        Set copy = new HashSet(listeners);
        for (Object listener : copy) {
            if (listener != null) {
                ((WebViewListener) listener).onPageUpdated(webView, url, isNew);
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Set copy = new HashSet(listeners);
        for (Object listener : copy) {
            if (listener != null) {
                ((WebViewListener) listener).onPageFinished(webView, url);
            }
        }
    }

    @Override
    public final void onPageError(WebView webView, String url, String error) {
        Set copy = new HashSet(listeners);
        for (Object listener : copy) {
            if (listener != null) {
                ((WebViewListener) listener).onPageError(webView, url, error);
            }
        }
    }

    public final e_2 getListener() {
        return wrapper.getListener();
    }

    public final void attachChromeClientHook() {
        // Each call builds a fresh adapter whose once-only progress flag starts unset.
        wrapper.attachChromeClient(new ChromeClientAdapter(this));
    }

    public final void addListener(WebViewListener listener) {
        listeners.add(listener);
    }

    public final boolean isAttached() {
        return wrapper.isAttached();
    }

    public final void attachClient() {
        // Reinstalls a new navigation adapter with reset flags and no remembered original URL.
        wrapper.attachClient(new WebViewClientAdapter(this));
    }

    public final void removeListener(WebViewListener listener) {
        listeners.remove(listener);
    }

    public final WebView getWebView() {
        return wrapper.getView();
    }
}
