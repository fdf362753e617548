// Stand-in for Fetch2, which no registry serves: a download's current state.
package com.tonyodev.fetch2;

public interface Download {
    int getId();

    String getUrl();

    String getFile();

    Status getStatus();

    Error getError();

    /** Percent done, or -1 while the size is unknown. */
    int getProgress();

    long getDownloaded();

    long getTotal();

    Request getRequest();
}
