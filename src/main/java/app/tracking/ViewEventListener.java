/*
 * Lifecycle callbacks for a tracked view. Each one carries a JSON description plus untyped view
 * and host objects, and the extra variants add one more arbitrary payload. ActivityEventAdapter
 * casts these to View and Activity; WebViewEventAdapter casts them to WebView and View.
 */
package app.tracking;

import org.json.JSONObject;

public interface ViewEventListener {

    void dispatchViewCreated(JSONObject viewJson, Object view, Object activity);

    void dispatchViewResumed(JSONObject viewJson, Object view, Object activity);

    void dispatchViewExtraResumed(JSONObject viewJson, Object view, Object extra, Object activity);

    void dispatchViewPaused(JSONObject viewJson, Object view, Object activity);

    void dispatchViewExtraCreated(JSONObject viewJson, Object view, Object extra, Object activity);

    void dispatchViewAttached(JSONObject viewJson, Object view, Object activity);

    void dispatchViewExtraUpdated(JSONObject viewJson, Object view, Object extra, Object activity);

    void dispatchViewDetached(JSONObject viewJson, Object view, Object activity);
}
