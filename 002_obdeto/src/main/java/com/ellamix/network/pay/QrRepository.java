package com.ellamix.network.pay;

import android.os.Handler;
import android.os.Looper;

import com.ellamix.common.pay.PayQrStringGeneratorEnBookBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Scan-to-pay orders at the pay service, whose base URL is the system property ellamix.pay.base
 * (default http://127.0.0.1:8091/). Answers arrive on the main thread; a failed call gives null.
 */
public class QrRepository {

    public static final String BASE_URL_PROPERTY = "ellamix.pay.base";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8091/";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** status: WAITING, SCANNED or PAID. */
    public static class Order {
        public String orderId;
        public String qrContent;
        public String status;
        public String vipEndDate;
    }

    public interface OrderCallback {
        void onOrder(Order order);
    }

    private final PayQrStringGeneratorEnBookBuilder generator;

    public QrRepository(PayQrStringGeneratorEnBookBuilder generator) {
        this.generator = generator;
    }

    public void create(OrderCallback callback) {
        post("pay/qr/create", "payload", generator.build(), callback);
    }

    public void status(String orderId, OrderCallback callback) {
        post("pay/qr/status", "orderId", orderId, callback);
    }

    private void post(String path, String key, String value, final OrderCallback callback) {
        String body = GSON.toJson(Collections.singletonMap(key, value));
        Request request = new Request.Builder()
                .url(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Order order = null;
                try {
                    JsonObject json = GSON.fromJson(response.body().string(), JsonObject.class);
                    if (json != null && json.get("code").getAsInt() == 0) {
                        order = GSON.fromJson(json.get("data"), Order.class);
                    }
                } catch (RuntimeException e) {
                    order = null;
                }
                deliver(callback, order);
            }
        });
    }

    private static void deliver(final OrderCallback callback, final Order order) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onOrder(order);
            }
        });
    }
}
