// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.http;

public interface ResponseListener<T> {
    void onResponse(T response);
}
