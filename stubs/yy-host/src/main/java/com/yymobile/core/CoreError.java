// Host stand-in (live-streaming host).
package com.yymobile.core;

/** An error a core reports with its reply. */
public class CoreError {
    public final int code;
    public final String message;

    public CoreError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
