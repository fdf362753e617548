// Stand-in for Fetch2 (com.tonyodev.fetch2.database), which no registry serves: the record of one download.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

public class DownloadInfo implements Download {
    public final Request request;
    public volatile Status status = Status.ADDED;
    public volatile Error error = Error.NONE;
    public volatile long downloaded;
    public volatile long total = -1;
    public volatile int attempts;

    public DownloadInfo(Request request) {
        this.request = request;
    }

    public int getId() { return request.getId(); }
    public String getUrl() { return request.getUrl(); }
    public String getFile() { return request.getFile(); }
    public Status getStatus() { return status; }
    public Error getError() { return error; }
    public long getDownloaded() { return downloaded; }
    public long getTotal() { return total; }
    public Request getRequest() { return request; }

    public int getProgress() {
        if (status == Status.COMPLETED) return 100;
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }
}
