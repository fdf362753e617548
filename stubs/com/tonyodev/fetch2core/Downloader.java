// Stand-in for Fetch2 (com.tonyodev.fetch2core), which no registry serves: opens the HTTP stream of a download.
package com.tonyodev.fetch2core;

import java.io.IOException;
import java.io.InputStream;

public interface Downloader {
    enum FileDownloaderType { SEQUENTIAL, PARALLEL }

    /** Opens url from byte offset on; the caller closes the response. */
    Response execute(String url, long offset) throws IOException;

    final class Response implements java.io.Closeable {
        public final int code;
        public final long contentLength;
        public final InputStream body;
        private final java.io.Closeable closer;

        public Response(int code, long contentLength, InputStream body, java.io.Closeable closer) {
            this.code = code;
            this.contentLength = contentLength;
            this.body = body;
            this.closer = closer;
        }

        @Override
        public void close() throws IOException {
            closer.close();
        }
    }
}
