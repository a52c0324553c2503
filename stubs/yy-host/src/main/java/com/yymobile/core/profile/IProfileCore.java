// Host stand-in (live-streaming host).
package com.yymobile.core.profile;

public interface IProfileCore {
    void queryFansNum(long anchorUid);
}
