// Stand-in for Fetch2, which no registry serves: how downloads run.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public class FetchConfiguration {
    final boolean retryOnNetworkGain;
    final int concurrentLimit;
    final int autoRetryMaxAttempts;
    final Downloader downloader;

    FetchConfiguration(Builder b) {
        retryOnNetworkGain = b.retryOnNetworkGain;
        concurrentLimit = b.concurrentLimit;
        autoRetryMaxAttempts = b.autoRetryMaxAttempts;
        downloader = b.downloader;
    }

    public static class Builder {
        boolean retryOnNetworkGain;
        int concurrentLimit = 1;
        int autoRetryMaxAttempts;
        Downloader downloader = new HttpUrlConnectionDownloader(Downloader.FileDownloaderType.SEQUENTIAL);

        public Builder(Context context) {
        }

        public Builder enableRetryOnNetworkGain(boolean enabled) {
            retryOnNetworkGain = enabled;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public Builder setAutoRetryMaxAttempts(int attempts) {
            autoRetryMaxAttempts = attempts;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
