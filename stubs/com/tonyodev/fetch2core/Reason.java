// Stand-in for Fetch2 (com.tonyodev.fetch2core), which no registry serves: why an observer is told.
package com.tonyodev.fetch2core;

public enum Reason {
    NOT_SPECIFIED, DOWNLOAD_ADDED, DOWNLOAD_QUEUED, DOWNLOAD_STARTED, DOWNLOAD_PROGRESS_CHANGED, DOWNLOAD_PAUSED,
    DOWNLOAD_RESUMED, DOWNLOAD_COMPLETED, DOWNLOAD_ERROR, DOWNLOAD_REMOVED, DOWNLOAD_DELETED, REPORTING
}
