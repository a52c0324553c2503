// Host stand-in (live-streaming host).
package com.yymobile.core.user;

import io.reactivex.Single;

public interface IUserInfoCore {
    /** 0 verified, 3 under review, other values not verified. */
    Single<Integer> requestUserVerifyStatus(long uid);
}
