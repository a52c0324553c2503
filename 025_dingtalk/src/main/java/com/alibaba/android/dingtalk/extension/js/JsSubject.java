/*
 * Base for event sources that a JS page subscribes to by subject id. subscribe accepts a request
 * only if its subject id equals getSubjectId and no response is held yet. It then stores that
 * response and calls onSubscribe. Subclasses push events and errors through the protected notify
 * methods, which reach the stored response. release clears it and calls onRelease, after which a
 * new subscribe can succeed.
 */
package com.alibaba.android.dingtalk.extension.js;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public abstract class JsSubject {

    /**
     * The single live subscriber; while null, notify calls are dropped.
     */
    private JsResponse mResponse;

    public String getSubjectId() {
        // Subclasses must override with a non-empty id, since JsServicePlugin.registerSubject
        // rejects an empty one.
        return null;
    }

    protected abstract void onSubscribe(@NonNull JsRequest request, @NonNull JsResponse response);

    protected abstract void onRelease(@NonNull JsRequest request);

    public final void subscribe(@NonNull JsRequest request, @NonNull JsResponse response) {
        // TextUtils.equals is null-safe, so a request with null params matches only a subject
        // whose id is null.
        if (!TextUtils.equals(request.getSubjectId(), getSubjectId())) {
            response.notifyFailed(JsResponse.NOT_SUPPORT, "subject_id not support:" + getSubjectId());
            return;
        }

        // Only one subscriber at a time; a second request is refused with INVALID_PARAM rather
        // than replacing the first.
        if (mResponse != null) {
            response.notifyFailed(JsResponse.INVALID_PARAM, "subject_id already subscribed.");
            return;
        }

        mResponse = response;

        onSubscribe(request, response);
    }

    public final void release(@NonNull JsRequest request) {
        if (!TextUtils.equals(request.getSubjectId(), getSubjectId())) {
            return;
        }

        // Cleared before onRelease, so events sent from onRelease go nowhere.
        mResponse = null;

        onRelease(request);
    }

    protected final void notifyEvent(JSONObject data) {
        if (mResponse != null) {
            mResponse.notifyEvent(data);
        }
    }

    protected final void notifyFailed(int errCode, String errMsg, JSONObject params) {
        if (mResponse != null) {
            mResponse.notifyFailed(errCode, errMsg, params);
        }
    }

    protected final void notifyFailed(int errCode, String errMsg) {
        if (mResponse != null) {
            // Null params means the failure data holds only errCode and errMsg.
            mResponse.notifyFailed(errCode, errMsg, null);
        }
    }
}
