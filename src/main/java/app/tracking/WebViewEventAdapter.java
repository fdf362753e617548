/*
 * Turns the untyped ViewEventListener callbacks into WebView-specific hooks. Each dispatch method
 * casts the view object to WebView and the object passed as activity to View (a View, not an
 * Activity), then forwards to the matching on-method. Extra payloads pass through uncast. Every
 * on-method here is empty, so a subclass overrides only the events it needs.
 */
package app.tracking;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventAdapter implements ViewEventListener {

    @Override
    public void dispatchViewCreated(JSONObject viewJson, Object view, Object activity) {
        // A view that is not a WebView, or an activity argument that is not a View, throws
        // ClassCastException before the hook runs; nulls pass through as null.
        this.onViewCreated(viewJson, (WebView) view, (View) activity);
    }

    @Override
    public void dispatchViewResumed(JSONObject viewJson, Object view, Object activity) {
        this.onViewResumed(viewJson, (WebView) view, (View) activity);
    }

    @Override
    public void dispatchViewExtraResumed(JSONObject viewJson, Object view, Object extra, Object activity) {
        // The extra payload is forwarded as is; only the view and activity arguments are cast.
        this.onViewExtraResumed(viewJson, (WebView) view, extra, (View) activity);
    }

    @Override
    public void dispatchViewPaused(JSONObject viewJson, Object view, Object activity) {
        this.onViewPaused(viewJson, (WebView) view, (View) activity);
    }

    @Override
    public void dispatchViewExtraCreated(JSONObject viewJson, Object view, Object extra, Object activity) {
        this.onViewExtraCreated(viewJson, (WebView) view, extra, (View) activity);
    }

    @Override
    public void dispatchViewAttached(JSONObject viewJson, Object view, Object activity) {
        this.onViewAttached(viewJson, (WebView) view, (View) activity);
    }

    @Override
    public void dispatchViewExtraUpdated(JSONObject viewJson, Object view, Object extra, Object activity) {
        this.onViewExtraUpdated(viewJson, (WebView) view, extra, (View) activity);
    }

    @Override
    public void dispatchViewDetached(JSONObject viewJson, Object view, Object activity) {
        this.onViewDetached(viewJson, (WebView) view, (View) activity);
    }

    /**
     * Does nothing by default; override it to react to a created WebView.
     */
    public void onViewCreated(JSONObject viewJson, WebView view, View activity) {
    }

    public void onViewResumed(JSONObject viewJson, WebView view, View activity) {
    }

    /**
     * The extra payload arrives uncast, so any type checks on it belong to the overriding hook.
     */
    public void onViewExtraResumed(JSONObject viewJson, WebView view, Object extra, View activity) {
    }

    public void onViewPaused(JSONObject viewJson, WebView view, View activity) {
    }

    public void onViewExtraCreated(JSONObject viewJson, WebView view, Object extra, View activity) {
    }

    public void onViewAttached(JSONObject viewJson, WebView view, View activity) {
    }

    public void onViewExtraUpdated(JSONObject viewJson, WebView view, Object extra, View activity) {
    }

    /**
     * Does nothing by default; it is the last of the eight hooks a subclass may override.
     */
    public void onViewDetached(JSONObject viewJson, WebView view, View activity) {
    }
}
