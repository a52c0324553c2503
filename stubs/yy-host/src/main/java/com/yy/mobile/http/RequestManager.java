// Host stand-in (live-streaming host).
package com.yy.mobile.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** HTTP GETs on a worker thread; answers come back on the main thread. */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RequestManager instance() {
        return INSTANCE;
    }

    private interface Body {
        Object read(InputStream in, long length) throws IOException;
    }

    private void get(final String url, final Body body, final ResponseListener listener, final ResponseErrorListener error) {
        worker.execute(() -> {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                if (c.getResponseCode() != 200) throw new IOException("HTTP " + c.getResponseCode());
                final Object result;
                try (InputStream in = c.getInputStream()) {
                    result = body.read(in, c.getContentLengthLong());
                }
                main.post(() -> listener.onResponse(result));
            } catch (final IOException e) {
                main.post(() -> { if (error != null) error.onErrorResponse(new RequestError(e.getMessage(), e)); });
            } finally {
                if (c != null) c.disconnect();
            }
        });
    }

    public void submitStringQueryRequest(String url, DefaultRequestParam params, ResponseListener<String> listener,
                                         ResponseErrorListener error, boolean useCache) {
        get(params == null ? url : params.appendTo(url), (in, len) -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }, listener, error);
    }

    public void submitDownloadRequest(String url, String filePath, ResponseListener listener, ResponseErrorListener error,
                                      ProgressListener progress, boolean useCache, boolean continueDownload) {
        submitDownloadRequest(url, filePath, listener, error, progress, useCache);
    }

    public void submitDownloadRequest(String url, final String filePath, ResponseListener listener, ResponseErrorListener error,
                                      final ProgressListener progress, boolean useCache) {
        get(url, (in, len) -> {
            File f = new File(filePath);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            long done = 0;
            try (OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    if (progress != null) {
                        final ProgressInfo info = new ProgressInfo(done, len);
                        main.post(() -> progress.onProgress(info));
                    }
                }
            }
            return filePath;
        }, listener, error);
    }

    /** The same query with useCache false. */
    public void submitStringQueryRequest(String url, DefaultRequestParam params, ResponseListener<String> listener,
                                         ResponseErrorListener error) {
        submitStringQueryRequest(url, params, listener, error, false);
    }
}
