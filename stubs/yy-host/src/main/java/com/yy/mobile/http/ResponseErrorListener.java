// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.http;

public interface ResponseErrorListener {
    void onErrorResponse(RequestError error);
}
