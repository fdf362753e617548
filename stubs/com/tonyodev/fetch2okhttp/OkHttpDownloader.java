// Stand-in for Fetch2 (com.tonyodev.fetch2okhttp), which no registry serves: the OkHttp downloader.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client, FileDownloaderType type) {
        this.client = client != null ? client : new OkHttpClient();
    }

    @Override
    public Response execute(String url, long offset) throws IOException {
        Request.Builder b = new Request.Builder().url(url);
        if (offset > 0) b.header("Range", "bytes=" + offset + "-");
        okhttp3.Response r = client.newCall(b.build()).execute();
        return new Response(r.code(), r.body().contentLength(), r.isSuccessful() ? r.body().byteStream() : null, r);
    }
}
