/*
 * Turns the untyped ViewEventListener callbacks into typed hooks. Each dispatch method casts the
 * view object to View and the host object to Activity, then forwards to the matching on-method,
 * and passes any extra payload through unchanged. Every on-method here has an empty body, so a
 * subclass overrides only the events it cares about and the rest do nothing.
 */
package app.tracking;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ActivityEventAdapter implements ViewEventListener {
    /**
     * Does nothing by default; runs only after dispatchViewCreated's casts succeed.
     */
    public void onViewCreated(JSONObject viewJson, View view, Activity activity) {
    }

    public void onViewResumed(JSONObject viewJson, View view, Activity activity) {
    }

    /**
     * The extra payload arrives uncast, so any type checks on it belong to the overriding hook.
     */
    public void onViewExtraResumed(JSONObject viewJson, View view, Object extra, Activity activity) {
    }

    public void onViewPaused(JSONObject viewJson, View view, Activity activity) {
    }

    public void onViewExtraCreated(JSONObject viewJson, View view, Object extra, Activity activity) {
    }

    public void onViewAttached(JSONObject viewJson, View view, Activity activity) {
    }

    public void onViewExtraUpdated(JSONObject viewJson, View view, Object extra, Activity activity) {
    }

    public void onViewDetached(JSONObject viewJson, View view, Activity activity) {
    }

    @Override
    public void dispatchViewCreated(JSONObject viewJson, Object view, Object activity) {
        // If view is not a View or activity is not an Activity, the cast throws ClassCastException
        // and the hook never runs; a null passes the cast as null.
        this.onViewCreated(viewJson, (View) view, (Activity) activity);
    }

    @Override
    public void dispatchViewResumed(JSONObject viewJson, Object view, Object activity) {
        this.onViewResumed(viewJson, (View) view, (Activity) activity);
    }

    @Override
    public void dispatchViewExtraResumed(JSONObject viewJson, Object view, Object extra, Object activity) {
        this.onViewExtraResumed(viewJson, (View) view, extra, (Activity) activity);
    }

    @Override
    public void dispatchViewPaused(JSONObject viewJson, Object view, Object activity) {
        this.onViewPaused(viewJson, (View) view, (Activity) activity);
    }

    @Override
    public void dispatchViewExtraCreated(JSONObject viewJson, Object view, Object extra, Object activity) {
        this.onViewExtraCreated(viewJson, (View) view, extra, (Activity) activity);
    }

    @Override
    public void dispatchViewAttached(JSONObject viewJson, Object view, Object activity) {
        this.onViewAttached(viewJson, (View) view, (Activity) activity);
    }

    @Override
    public void dispatchViewExtraUpdated(JSONObject viewJson, Object view, Object extra, Object activity) {
        this.onViewExtraUpdated(viewJson, (View) view, extra, (Activity) activity);
    }

    @Override
    public void dispatchViewDetached(JSONObject viewJson, Object view, Object activity) {
        this.onViewDetached(viewJson, (View) view, (Activity) activity);
    }
}
