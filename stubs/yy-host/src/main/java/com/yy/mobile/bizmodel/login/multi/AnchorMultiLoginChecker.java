// Host stand-in (live-streaming host).
package com.yy.mobile.bizmodel.login.multi;

import com.teldafen.mobile.magnet.southpole.Magnet;

import io.reactivex.Single;

/** Asks the account server whether the uid is also logged in on another device. */
public class AnchorMultiLoginChecker {
    public Single<Boolean> checkMultiLogin(final long uid) {
        return Single.fromCallable(() -> {
            if (Magnet.otherDeviceUids.contains(uid)) throw new MultiLoginChecker.MultiLoginException("multi login " + uid);
            return true;
        });
    }
}
