// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.http;

public class RequestError extends Exception {
    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
