// Host stand-in (live-streaming host sign-in SDK stand-in).
package com.teldafen.mobile.magnet.core.repo;

public class LoginVerifyFailed extends RuntimeException {
    private final int errorCode;

    public LoginVerifyFailed(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
