/*
 * Prepares the web views of an ad and hands them to the base tracker. loadAd looks up or creates a
 * WebViewReader, configures it from the AdConfig, then passes either a null view or the first
 * filtered view. If no views are ready, or preload is set, a layout listener on the ad's root view
 * reports them later. trackImpression and getId use the same reader lookup, so loadAd must run for
 * an ad first; before that the lookup returns null.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

abstract public class AdViewHandler extends TrackerBase {

    /**
     * Keys are ads, held weakly so that a collected ad drops its reader; this map is used only
     * while config.tracking is true.
     */
    private Map adapterMap = new WeakHashMap();
    /**
     * A single reader shared by all ads while config.tracking is false; it is created on the first
     * such loadAd call.
     */
    private WebViewReader defaultAdapter;

    abstract Codec.ViewEventListener createTracker();
    abstract View findView(Object ad);
    /**
     * Fills the given list with the ad's views; an empty list means that none are ready yet.
     */
    abstract void collectViews(Object ad, List views);
    abstract WebViewReader createAdapter();

    private Codec.Mapper listener;
    private AdConfig config = new AdConfig();

    public AdViewHandler(Codec.Mapper mapper) {
        listener = mapper;
    }

    /**
     * Gives the views to the ad's reader. When clickable is set, it also sets the reader's id to
     * the hex hash of the first view, so a hash of 255 gives "ff"; the list must be non-empty in
     * that case.
     */
    private void notifyViews(final Object ad, final List views) {
        WebViewReader adapter = config.tracking ? (WebViewReader)adapterMap.get(ad)
                : defaultAdapter;
        adapter.setViews(views);

        if (config.clickable) {
            adapter = config.tracking ? (WebViewReader) adapterMap.get(ad)
                    : defaultAdapter;
            adapter.setId(Integer.toHexString(views.get(0).hashCode()));
        }
    }

    /**
     * Reports an impression with an empty extra object and the view the ad's reader currently
     * holds.
     */
    void trackImpression(final Object ad) {
        WebViewReader adapter = config.tracking ? (WebViewReader)adapterMap.get(ad)
                : defaultAdapter;
        onImpression(new JSONObject(), adapter.getView(), ad);
    }

    void trackEvent(final Object ad, String name) {
        loadAd(new JSONObject(), ad, name);
    }

    @Override
    public final void handleView(JSONObject extra, Object view, Object ad) {
        super.handleWebView(extra, (WebView) view, ad);
    }

    @Override
    protected final String getId(Object ad) {
        WebViewReader adapter = config.tracking ? (WebViewReader)adapterMap.get(ad)
                : defaultAdapter;
        return adapter.getId(ad);
    }

    final void setListener(Codec.Mapper mapper) {
        listener = mapper;
    }

    /**
     * Clicks are requested only when auto refresh is on and a click URL is set; a null or empty
     * URL gives false.
     */
    final void loadAd(final JSONObject extra, final Object ad, String type) {
        boolean doClick = config.autoRefresh && !TextUtils.isEmpty(config.clickUrl);

        WebViewReader adapter = config.tracking ? (WebViewReader)adapterMap.get(ad)
                : defaultAdapter;
        // On the first load for this ad, or the first shared load, a reader is created, stored
        // where the lookup finds it next time, and given a fresh event listener.
        if (adapter == null) {
            adapter = createAdapter();
            if (config.tracking) {
                adapterMap.put(ad, adapter);
            } else {
                defaultAdapter = adapter;
            }
            adapter.setEventListener(createTracker());
        }

        // Every load resets and reconfigures the reader, including a reused one, then sets its id
        // to the event type.
        adapter.reset();
        adapter.configure(config.clickUrl, config.trackingUrls, doClick,
                config.cacheEnabled, config.debugMode);
        adapter.setId(type);

        // With click reporting off, no views are gathered and the base tracker gets a null view.
        if (!config.reportClicks) {
            super.handleView(extra, null, ad);
            return;
        }

        List views = new ArrayList();
        collectViews(ad, views);
        List mapped = new ArrayList();
        if (listener != null) {
            mapped = listener.map(ad);
        }
        // Codec.Clock.selectWebViews chooses from the collected and mapped lists which views are
        // passed on; the result may be empty.
        List prepared = Codec.Clock.selectWebViews(views, mapped);

        // With no views yet, or in preload mode, a layout listener waits for the ad's views; in
        // preload mode it stays attached and reports again on every layout change.
        if (prepared.isEmpty() || config.preload) {
            final View rootView = findView(ad);
            if (rootView != null) {
                rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    private static long xorKey = 644889847829842669L;
                    private static int flowSeed;
                    private static int flowState = 1;

                    // XOR-decodes an obfuscated string
                    private static String decode(String s, int multiplier) {
                        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
                        synchronized (Codec.CipherState.lock) {
                            Codec.CipherState.multiplier = multiplier;
                            char[] out = new char[chars.length];
                            Codec.CipherState.position = 0;
                            while (true) {
                                int index = Codec.CipherState.position;
                                if (index >= chars.length) {
                                    return new String(out);
                                }
                                out[index] = (char) (int) (chars[index] ^ Codec.CipherState.multiplier * index ^ xorKey);
                                Codec.CipherState.position++;
                            }
                        }
                    }

                    // On each layout change it collects the views again and returns if there are
                    // none. Otherwise it detaches itself unless preload is set, updates the
                    // reader, and reports the first view as a layout update.
                    @Override
                    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        try {
                            List views = new ArrayList();
                            collectViews(ad, views);
                            if (views.isEmpty()) {
                                return;
                            }
                            v = findView(ad);
                            if (v != null) {
                                flowState = (flowSeed + 41) % 128;
                                if (!config.preload) {
                                    flowSeed = (flowState + 113) % 128;
                                    v.removeOnLayoutChangeListener(this);
                                }
                            }
                            notifyViews(ad, views);
                            onLayoutUpdated(new JSONObject(), views.get(0), ad);
                        } catch (Throwable error) {
                            Codec.ErrorReporter.report(decode("",
                                    TextUtils.getOffsetBefore("", 0) + 61261).intern(),
                                    decode("",
                                    22391 - Color.blue(0)).intern(), error, false);
                        }
                    }
                });
            }
            // Without prepared views the base tracker gets a null view now; the listener above
            // reports views later through onLayoutUpdated.
            if (prepared.isEmpty()) {
                super.handleView(extra, null, ad);
                return;
            }
        }
        final List prepared_ = prepared;
        // Full-screen ads are posted to the executor's handler rather than handled inline; all
        // other ads are handled within this call.
        if (config.fullScreen) {
            Codec.TaskExecutor.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    notifyViews(ad, prepared_);
                    AdViewHandler.super.handleView(extra, (WebView) prepared_.get(0), ad);
                }
            });
        } else {
            notifyViews(ad, prepared);
            super.handleView(extra, (WebView)prepared.get(0), ad);
        }
    }

    /**
     * Every later call uses this config, including the reader lookup, so after tracking changes,
     * lookups read from the other store.
     */
    final void setConfig(AdConfig config) {
        this.config = config;
    }

    /**
     * Settings that AdViewHandler reads. Each setter returns this so calls can be chained, and any
     * value left unset stays false or null.
     */
    public class AdConfig {

        public AdConfig() {
            extraViews = new ArrayList();
        }

        private boolean debugMode;
        private boolean fullScreen;
        private boolean tracking;
        private boolean reportClicks;
        private String clickUrl;
        protected List extraViews;
        private boolean autoRefresh;
        private boolean clickable;
        private List trackingUrls;
        private boolean cacheEnabled;
        private boolean preload;

        public final AdConfig setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public final AdConfig setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public final AdConfig setTracking(boolean tracking) {
            this.tracking = tracking;
            return this;
        }

        public final AdConfig setReportClicks(boolean reportClicks) {
            this.reportClicks = reportClicks;
            return this;
        }

        public final AdConfig setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        public final AdConfig setExtraViews(List extraViews) {
            if (extraViews != null) {
                this.extraViews = extraViews;
            }
            return this;
        }

        public final AdConfig setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public final AdConfig setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public final AdConfig setTrackingUrls(List trackingUrls) {
            this.trackingUrls = trackingUrls;
            return this;
        }

        public final AdConfig setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public final AdConfig setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }
    }
}
