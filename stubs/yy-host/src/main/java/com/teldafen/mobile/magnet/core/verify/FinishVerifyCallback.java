// Host stand-in (live-streaming host sign-in SDK stand-in).
package com.teldafen.mobile.magnet.core.verify;

import android.graphics.Bitmap;

import io.reactivex.Single;

/** How a verification screen answers the login in progress. */
public interface FinishVerifyCallback {
    void continueLogin(VerifyStrategy strategy, String code);

    void abortLogin(String reason);

    Single<Bitmap> refreshPicCode();

    /** Asks the server to send the SMS code; true when the account has a phone. */
    Single<Boolean> requestSmsCode();

    /** Asks whether the upward SMS arrived; true logs in. */
    Single<Boolean> smsCodeLogin();
}
