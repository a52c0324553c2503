// Host stand-in (live-streaming host).
package com.yymobile.core.mobilelive;

public interface IMobileLiveCore {
    boolean isLoginUserMobileLive();

    long getCurrentOnlineCount();
}
