package com.fenrorex.model.common.http.callback.decorate;

/**
 * Callback of an HTTP request; callers override the steps they need. onBefore runs on the calling
 * thread before the request, the others on the main thread: onSuccess for a 2xx answer, onFail for
 * another status, onError when no answer came, and onAfter last in every case.
 */
public class HttpCallBackDecorate {

    public void onBefore() {
    }

    public void onSuccess(String response) {
    }

    public void onFail(String error) {
    }

    public void onError(String error) {
    }

    public void onAfter(String response) {
    }
}
