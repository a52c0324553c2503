// Host stand-in (live-streaming host host stand-in).
package com.yymobile.core.mobilelive;

public interface IMobileLiveCore {
    boolean isLoginUserMobileLive();

    long getCurrentOnlineCount();
}
