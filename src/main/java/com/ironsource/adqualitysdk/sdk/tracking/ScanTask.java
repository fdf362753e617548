/*
 * Background task that gathers candidate views for one tracker. It clears the tracker's shared
 * pending list and fills it by scanning either a single view's subtree or the whole activity for
 * the tracker's target class. It then checks the root view itself. A copy of the result goes on to
 * tracking, either right away or through a RescanTask posted with TaskExecutor.post when the
 * config's flagK is set.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class ScanTask extends BaseTask {
    final WebViewTracker tracker;
    private Activity activity;
    private View view;

    ScanTask(WebViewTracker webViewTracker, Activity activity2, View view2) {
        this.tracker = webViewTracker;
        this.activity = activity2;
        this.view = view2;
    }

    @Override
    public final void run() {
        // The pending list belongs to the tracker, so it is cleared first to keep matches from an
        // earlier scan out of this one.
        WebViewTracker.access$18800(this.tracker).clear();
        WebViewTracker.access$18600(this.activity, this.view, WebViewTracker.access$17500(this.tracker), WebViewTracker.TrackingConfig.access$19600(WebViewTracker.access$18700(this.tracker)), WebViewTracker.TrackingConfig.access$18300(WebViewTracker.access$18700(this.tracker)), WebViewTracker.TrackingConfig.access$19500(WebViewTracker.access$18700(this.tracker)), WebViewTracker.access$18800(this.tracker));
        // The root view is tested on its own and appended after the scanned matches when it fits
        // the target class and filters.
        if (ViewFinder.matches(this.view, WebViewTracker.access$17500(this.tracker), null, WebViewTracker.TrackingConfig.access$18300(WebViewTracker.access$18700(this.tracker)), WebViewTracker.TrackingConfig.access$19500(WebViewTracker.access$18700(this.tracker)))) {
            WebViewTracker.access$18800(this.tracker).add(this.view);
        }
        // A copy is handed on, so a later scan that clears and refills the shared list cannot
        // change the views being tracked from this one.
        ArrayList list = new ArrayList(WebViewTracker.access$18800(this.tracker));
        // When flagK is true, tracking is deferred to a RescanTask posted through
        // TaskExecutor.post instead of running inside this task.
        if (WebViewTracker.TrackingConfig.access$19100(WebViewTracker.access$18700(this.tracker))) {
            TaskExecutor.post(new RescanTask(this, list));
            return;
        }
        WebViewTracker.access$18300(this.tracker, list);
    }
}
