// Host stand-in (live-streaming host).
package com.yy.mobile.ui.chatemotion.uicore;

public interface ILiveFilterCore {
    boolean isGameWhiteListRoom(String topSid);
}
