// Host stand-in (live-streaming host).
package com.yy.mobile.http;

public interface ResponseListener<T> {
    void onResponse(T response);
}
