package com.fenrorex.universal.push.report;

import com.fenrorex.model.common.http.callback.decorate.HttpCallBackDecorate;
import com.fenrorex.model.common.http.client.HttpRequestClient;
import com.fenrorex.universal.entity.push.ReportInfo;
import com.fenrorex.universal.entity.push.ReportReply;
import com.fenrorex.universal.gson.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Reports the device's information to the backend's report address (system property
 * fenrorex.report.url, read at each call); used as a singleton (INSTANCE).
 */
public final class ReportHepler {

    public static final String URL_PROPERTY = "fenrorex.report.url";
    public static final ReportHepler INSTANCE = new ReportHepler();

    private IReportCallback callback;

    private ReportHepler() {
    }

    public void setCallback(IReportCallback callback) {
        this.callback = callback;
    }

    public void reportDeviceInfo(ReportInfo info) {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || info == null) {
            if (callback != null) callback.onReport(-1, null);
            return;
        }
        Map<String, Object> params = GsonFactory.getGson().fromJson(GsonFactory.getGson().toJson(info),
                new TypeToken<Map<String, Object>>() { }.getType());
        HttpRequestClient.getInstance().httpPost(null, url, params, new HttpCallBackDecorate() {
            @Override
            public void onSuccess(String response) {
                ReportReply reply = null;
                try {
                    reply = GsonFactory.getGson().fromJson(response, ReportReply.class);
                } catch (RuntimeException ignored) {
                }
                if (callback != null) callback.onReport(200, reply);
            }

            @Override
            public void onFail(String error) {
                if (callback != null) callback.onReport(400, null);
            }

            @Override
            public void onError(String error) {
                if (callback != null) callback.onReport(-1, null);
            }
        });
    }
}
