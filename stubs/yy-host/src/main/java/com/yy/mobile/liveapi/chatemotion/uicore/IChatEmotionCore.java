// Host stand-in (live-streaming host).
package com.yy.mobile.liveapi.chatemotion.uicore;

public interface IChatEmotionCore {
    boolean getChatInputState();
}
