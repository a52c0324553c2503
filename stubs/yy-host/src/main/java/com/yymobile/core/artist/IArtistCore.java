// Host stand-in (live-streaming host).
package com.yymobile.core.artist;

public interface IArtistCore {
    void queryUserFansNum(long uid);
}
