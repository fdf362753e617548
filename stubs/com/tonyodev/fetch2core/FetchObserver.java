// Stand-in for Fetch2 (com.tonyodev.fetch2core), which no registry serves: observes one download.
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {
    void onChanged(T data, Reason reason);
}
