// Stand-in for Fetch2, which no registry serves: the state of a download.
package com.tonyodev.fetch2;

public enum Status { NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED, ADDED }
