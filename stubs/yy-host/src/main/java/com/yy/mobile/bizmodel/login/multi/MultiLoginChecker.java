// Host stand-in (live-streaming host).
package com.yy.mobile.bizmodel.login.multi;

public class MultiLoginChecker {
    public static class MultiLoginException extends RuntimeException {
        public MultiLoginException(String message) {
            super(message);
        }
    }
}
