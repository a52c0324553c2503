// Host stand-in (live-streaming host).
package com.yymobile.core.mobilelive;

public interface IMobileLiveCore {
    boolean isLoginUserMobileLive();

    long getCurrentOnlineCount();

    default MobileLiveType getMobileLiveType() {
        return isLoginUserMobileLive() ? MobileLiveType.MOBILE_LIVE : MobileLiveType.NOT_LIVING;
    }
}
