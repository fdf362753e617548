// Stand-in for Fetch2, which no registry serves: downloads over HTTP into the Request's file, on a
// pool of concurrentLimit threads, resuming from the bytes on disk and retrying I/O failures up to
// autoRetryMaxAttempts times. Listeners, observers and callbacks run on the main thread. The list
// of downloads lives for the process. A download whose server answers an error (404: FILE_NOT_FOUND)
// also reports it to the error callback given to its enqueue.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class FetchImpl implements Fetch {
    private static final Map<Integer, DownloadInfo> DOWNLOADS = new LinkedHashMap<>();
    private final FetchConfiguration config;
    private final ExecutorService pool;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, List<FetchObserver<Download>>> observers = new LinkedHashMap<>();
    private volatile boolean closed;
    private final Map<Integer, Func<Error>> enqueueErrors = new java.util.concurrent.ConcurrentHashMap<>();

    FetchImpl(FetchConfiguration config) {
        this.config = config;
        this.pool = Executors.newFixedThreadPool(Math.max(1, config.concurrentLimit));
    }

    private DownloadInfo find(int id) {
        synchronized (DOWNLOADS) {
            return DOWNLOADS.get(id);
        }
    }

    private List<Download> all() {
        synchronized (DOWNLOADS) {
            return new ArrayList<>(DOWNLOADS.values());
        }
    }

    private void post(DownloadInfo d, Reason reason, Runnable event) {
        main.post(() -> {
            event.run();
            List<FetchObserver<Download>> list;
            synchronized (observers) {
                list = new ArrayList<>(observers.getOrDefault(d.getId(), new ArrayList<>()));
            }
            for (FetchObserver<Download> o : list) o.onChanged(d, reason);
        });
    }

    private void start(DownloadInfo d) {
        d.status = Status.QUEUED;
        d.error = Error.NONE;
        post(d, Reason.DOWNLOAD_QUEUED, () -> { for (FetchListener l : listeners) l.onQueued(d, false); });
        pool.execute(() -> run(d));
    }

    private void run(DownloadInfo d) {
        if (d.status != Status.QUEUED) return;
        d.status = Status.DOWNLOADING;
        post(d, Reason.DOWNLOAD_STARTED, () -> { for (FetchListener l : listeners) l.onStarted(d); });
        File file = new File(d.getFile());
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            long offset = file.exists() ? file.length() : 0;
            try (Downloader.Response r = config.downloader.execute(d.getUrl(), offset)) {
                if (r.code == 404 || r.code == 410) {
                    fail(d, Error.FILE_NOT_FOUND, null);
                    return;
                }
                if (r.code == 416 && offset > 0) {
                    complete(d, offset);
                    return;
                }
                if (r.code < 200 || r.code >= 300 || r.body == null) {
                    fail(d, Error.REQUEST_NOT_SUCCESSFUL, null);
                    return;
                }
                boolean append = r.code == 206;
                d.downloaded = append ? offset : 0;
                d.total = r.contentLength < 0 ? -1 : d.downloaded + r.contentLength;
                copy(d, r.body, new FileOutputStream(file, append));
                if (d.status == Status.DOWNLOADING) complete(d, d.downloaded);
            }
        } catch (IOException e) {
            if (d.status != Status.DOWNLOADING) return;
            if (d.attempts++ < config.autoRetryMaxAttempts) {
                d.status = Status.QUEUED;
                pool.execute(() -> run(d));
            } else {
                fail(d, Error.UNKNOWN, e);
            }
        }
    }

    private void copy(DownloadInfo d, InputStream in, FileOutputStream out) throws IOException {
        try (FileOutputStream o = out) {
            byte[] buf = new byte[8192];
            long lastReport = 0;
            int n;
            while (d.status == Status.DOWNLOADING && (n = in.read(buf)) != -1) {
                o.write(buf, 0, n);
                d.downloaded += n;
                long now = System.currentTimeMillis();
                if (now - lastReport > 300) {
                    lastReport = now;
                    post(d, Reason.DOWNLOAD_PROGRESS_CHANGED, () -> { for (FetchListener l : listeners) l.onProgress(d, -1, 0); });
                }
            }
        }
    }

    private void complete(DownloadInfo d, long size) {
        d.downloaded = size;
        d.total = size;
        d.status = Status.COMPLETED;
        enqueueErrors.remove(d.getId());
        post(d, Reason.DOWNLOAD_COMPLETED, () -> { for (FetchListener l : listeners) l.onCompleted(d); });
    }

    private void fail(DownloadInfo d, Error error, Throwable t) {
        d.status = Status.FAILED;
        d.error = error;
        post(d, Reason.DOWNLOAD_ERROR, () -> { for (FetchListener l : listeners) l.onError(d, error, t); });
        Func<Error> onError = enqueueErrors.remove(d.getId());
        if (onError != null) main.post(() -> onError.call(error));
    }

    @Override
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        DownloadInfo d;
        boolean added = false;
        synchronized (DOWNLOADS) {
            d = DOWNLOADS.get(request.getId());
            if (d == null) {
                d = new DownloadInfo(request);
                DOWNLOADS.put(request.getId(), d);
                added = true;
            }
        }
        final DownloadInfo info = d;
        if (added) post(info, Reason.DOWNLOAD_ADDED, () -> { for (FetchListener l : listeners) l.onAdded(info); });
        if (added || info.status == Status.FAILED || info.status == Status.CANCELLED) {
            info.attempts = 0;
            if (func2 != null) enqueueErrors.put(info.getId(), func2);
            start(info);
        }
        if (func != null) main.post(() -> func.call(request));
        return this;
    }

    @Override
    public Fetch pause(int id) {
        DownloadInfo d = find(id);
        if (d != null && (d.status == Status.DOWNLOADING || d.status == Status.QUEUED)) {
            d.status = Status.PAUSED;
            post(d, Reason.DOWNLOAD_PAUSED, () -> { for (FetchListener l : listeners) l.onPaused(d); });
        }
        return this;
    }

    @Override
    public Fetch resume(int id) {
        DownloadInfo d = find(id);
        if (d != null && d.status == Status.PAUSED) {
            post(d, Reason.DOWNLOAD_RESUMED, () -> { for (FetchListener l : listeners) l.onResumed(d); });
            start(d);
        }
        return this;
    }

    @Override
    public Fetch retry(int id) {
        DownloadInfo d = find(id);
        if (d != null && (d.status == Status.FAILED || d.status == Status.CANCELLED)) {
            d.attempts = 0;
            start(d);
        }
        return this;
    }

    private Fetch drop(int id, boolean deleteFile) {
        DownloadInfo d;
        synchronized (DOWNLOADS) {
            d = DOWNLOADS.remove(id);
        }
        if (d != null) {
            d.status = deleteFile ? Status.DELETED : Status.REMOVED;
            if (deleteFile) new File(d.getFile()).delete();
            post(d, deleteFile ? Reason.DOWNLOAD_DELETED : Reason.DOWNLOAD_REMOVED, () -> {
                for (FetchListener l : listeners) {
                    if (deleteFile) l.onDeleted(d); else l.onRemoved(d);
                }
            });
        }
        return this;
    }

    @Override
    public Fetch remove(int id) {
        return drop(id, false);
    }

    @Override
    public Fetch delete(int id) {
        return drop(id, true);
    }

    @Override
    public Fetch getDownload(int id, Func2<Download> func2) {
        DownloadInfo d = find(id);
        main.post(() -> func2.call(d));
        return this;
    }

    @Override
    public Fetch getDownloads(Func<List<Download>> func) {
        List<Download> list = all();
        main.post(() -> func.call(list));
        return this;
    }

    @Override
    public Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func) {
        List<Download> list = new ArrayList<>();
        for (Download d : all()) if (d.getStatus() == status) list.add(d);
        main.post(() -> func.call(list));
        return this;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    @SafeVarargs
    @Override
    public final Fetch attachFetchObserversForDownload(int id, FetchObserver<Download>... list) {
        synchronized (observers) {
            observers.computeIfAbsent(id, k -> new ArrayList<>()).addAll(Arrays.asList(list));
        }
        DownloadInfo d = find(id);
        if (d != null) main.post(() -> { for (FetchObserver<Download> o : list) o.onChanged(d, Reason.REPORTING); });
        return this;
    }

    @SafeVarargs
    @Override
    public final Fetch removeFetchObserversForDownload(int id, FetchObserver<Download>... list) {
        synchronized (observers) {
            List<FetchObserver<Download>> current = observers.get(id);
            if (current != null) current.removeAll(Arrays.asList(list));
        }
        return this;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        pool.shutdownNow();
    }
}
