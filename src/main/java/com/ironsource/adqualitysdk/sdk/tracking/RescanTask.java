/*
 * Runs as a task that hands a list of views, snapshotted by a ScanTask, to the owning tracker's
 * view-tracking routine.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

final class RescanTask extends BaseTask {
    private ScanTask scanTask;
    private List views;

    RescanTask(ScanTask scanTask2, List list) {
        this.scanTask = scanTask2;
        this.views = list;
    }

    @Override
    public final void run() {
        WebViewTracker.access$18300(this.scanTask.tracker, this.views);
    }
}
