package com.ellabook.netwrok.http;

/**
 * Result of one API call, delivered on the main thread.
 */
public interface HttpServiceCallBack<T> {

    void onHttpServiceFinished(T result);

    void onHttpServiceError(int errorCode, String message);
}
