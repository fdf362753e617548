// Stand-in for Fetch2, which no registry serves: the downloader's public face.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import java.util.List;

public interface Fetch {
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch pause(int id);

    Fetch resume(int id);

    Fetch retry(int id);

    Fetch remove(int id);

    Fetch delete(int id);

    Fetch getDownload(int id, Func2<Download> func2);

    Fetch getDownloads(Func<List<Download>> func);

    Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func);

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    Fetch attachFetchObserversForDownload(int id, FetchObserver<Download>... observers);

    Fetch removeFetchObserversForDownload(int id, FetchObserver<Download>... observers);

    boolean isClosed();

    void close();

    final class Impl {
        private static FetchConfiguration defaultConfiguration;
        private static Fetch defaultInstance;

        private Impl() {
        }

        public static synchronized void setDefaultInstanceConfiguration(FetchConfiguration configuration) {
            defaultConfiguration = configuration;
        }

        public static synchronized FetchConfiguration getDefaultFetchConfiguration() {
            return defaultConfiguration;
        }

        /** Throws until a default configuration is set, as the real library does. */
        public static synchronized Fetch getDefaultInstance() {
            if (defaultConfiguration == null) {
                throw new IllegalStateException("Global Fetch Configuration not set");
            }
            if (defaultInstance == null || defaultInstance.isClosed()) {
                defaultInstance = new FetchImpl(defaultConfiguration);
            }
            return defaultInstance;
        }

        /** The downloads live in one store per process, so every instance sees the same ones. */
        public static Fetch getInstance(FetchConfiguration configuration) {
            synchronized (Impl.class) {
                // Once a default configuration is set, this stub ignores the configuration passed
                // in and hands back the default instance, unlike Fetch2, which builds an instance
                // from the configuration given.
                if (defaultConfiguration == null) defaultConfiguration = configuration;
            }
            return getDefaultInstance();
        }
    }
}
