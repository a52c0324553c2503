// Host stand-in (live-streaming host).
package com.yymobile.core.user;

import java.util.List;

public interface IUserCore {
    UserInfo getCacheUserInfoByUid(long uid);

    void requestDetailUserInfo(long uid, boolean fromServer);

    /** Returns the request context that the IUserClient_onRequestBasicUserInfo reply carries. */
    Object requestBasicUserInfo(List<Long> uids, boolean fromServer);

    UserInfo getCacheLoginUserInfo();
}
