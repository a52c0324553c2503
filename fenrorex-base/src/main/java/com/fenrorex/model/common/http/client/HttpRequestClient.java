package com.fenrorex.model.common.http.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenrorex.model.common.http.callback.decorate.HttpCallBackDecorate;
import com.fenrorex.universal.gson.GsonFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP client of the apps: posts parameters as a JSON body on a worker thread and reports the
 * answer to a HttpCallBackDecorate on the main thread.
 */
public final class HttpRequestClient {

    private static final int TIMEOUT_MS = 15000;
    private static final HttpRequestClient INSTANCE = new HttpRequestClient();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpRequestClient() {
    }

    public static HttpRequestClient getInstance() {
        return INSTANCE;
    }

    /** Posts an empty JSON object, for a URL that carries its parameters in its query. */
    public void httpPost(Context context, String url, HttpCallBackDecorate callBack) {
        httpPost(context, url, new java.util.HashMap<String, Object>(), callBack);
    }

    public void httpPost(Context context, final String url, Map<String, ?> params, final HttpCallBackDecorate callBack) {
        final String body = GsonFactory.getGson().toJson(params);
        callBack.onBefore();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String response = null;
                int code = -1;
                String error = null;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    code = conn.getResponseCode();
                    InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    response = in == null ? "" : read(in);
                    if (code < 200 || code >= 300) error = code + " " + conn.getResponseMessage();
                } catch (IOException e) {
                    error = String.valueOf(e.getMessage());
                } finally {
                    if (conn != null) conn.disconnect();
                }
                final int status = code;
                final String result = response;
                final String message = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == -1) {
                            callBack.onError(message);
                        } else if (message != null) {
                            callBack.onFail(message);
                        } else {
                            callBack.onSuccess(result);
                        }
                        callBack.onAfter(result);
                    }
                });
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
