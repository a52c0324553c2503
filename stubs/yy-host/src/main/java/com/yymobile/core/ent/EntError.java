// Host stand-in (live-streaming host).
package com.yymobile.core.ent;

public class EntError extends RuntimeException {
    public EntError(String message) {
        super(message);
    }
}
