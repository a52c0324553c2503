// Host stand-in (live-streaming host).
package com.yy.mobile.ui.publicchat.model.queue;

import com.yymobile.core.channel.ChannelMessage;

import java.util.List;

/** Chat messages waiting for the next step. */
public interface ChannelMessageQueue {
    boolean add(ChannelMessage message);

    /** The next message, or null. */
    ChannelMessage poll();

    /** All waiting messages, in order; the queue is empty after. */
    List<ChannelMessage> drain();

    int size();

    void clear();
}
