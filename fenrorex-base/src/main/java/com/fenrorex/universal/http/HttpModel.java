package com.fenrorex.universal.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The apps' shared OkHttp client.
 */
public final class HttpModel {

    private static OkHttpClient client;

    private HttpModel() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS).build();
        }
        return client;
    }
}
