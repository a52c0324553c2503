/*
 * Wraps the Context and JSON params of one JS call and reads the fields handlers need from params.
 * Bundle id and subject id each have a fallback key. A bundle id found once is cached on the
 * instance, and setBundleId can set that cache directly, ahead of the params.
 */
package com.alibaba.android.dingtalk.extension.js;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class JsRequest {
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_BUNDLE_ID = "bundle_id";
    public static final String KEY_API = "api";
    public static final String KEY_SUBJECT_ID = "subject_id";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_REQUEST_PARAMS = "request_params";

    public Context context;
    public JSONObject params;
    private String bundleId; // 临时缓存bundleId

    public JsRequest(@Nullable Context context, @Nullable JSONObject params) {
        this.context = context;
        this.params = params;
    }

    @Deprecated
    public String getAppId() {
        return getBundleId();
    }

    public String getBundleId() {
        // Only a non-empty value is cached, so an empty result is looked up again on the next
        // call; an empty string from setBundleId also falls through to params.
        if (!TextUtils.isEmpty(this.bundleId)) {
            return this.bundleId;
        }

        String bundleId = getBundleIdInternal();

        if (!TextUtils.isEmpty(bundleId)) {
            this.bundleId = bundleId;
        }

        return bundleId;
    }

    private String getBundleIdInternal() {
        if (params == null) {
            return null;
        }

        // optString yields an empty string for a missing key, so bundle_id wins when present and
        // app_id is the fallback; with neither key present the result is empty, not null.
        String appId = params.optString(KEY_BUNDLE_ID);
        if (TextUtils.isEmpty(appId)) {
            return params.optString(KEY_APP_ID);
        } else {
            return appId;
        }
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getApi() {
        // Null only when params is null; a missing api key gives an empty string.
        return params == null ? null : params.optString(KEY_API);
    }

    public String getSubjectId() {
        if (params == null) {
            return null;
        }

        String subjectId = params.optString(KEY_SUBJECT_ID);

        // Falls back to channel when subject_id is missing or empty.
        if (TextUtils.isEmpty(subjectId)) {
            subjectId = params.optString(KEY_CHANNEL);
        }

        return subjectId;
    }
}
