// Host stand-in (live-streaming host): the video SDK player, without a decoder.
package com.yy.mobile.sdkwrapper.player.vod;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's media session: its messages go to the registered handlers. */
public class IMediaVideo {
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public void addMsgHandler(Handler handler) {
        if (handler != null && !handlers.contains(handler)) handlers.add(handler);
    }

    public void removeMsgHandler(Handler handler) {
        handlers.remove(handler);
    }

    public List<Handler> getMsgHandlers() {
        return handlers;
    }
}
