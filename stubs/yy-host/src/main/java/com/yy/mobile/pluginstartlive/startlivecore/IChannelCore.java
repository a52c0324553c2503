// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore;

public interface IChannelCore {
    void leaveChannel();
}
