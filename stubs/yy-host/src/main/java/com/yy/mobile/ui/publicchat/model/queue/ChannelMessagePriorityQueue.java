// Host stand-in (live-streaming host).
package com.yy.mobile.ui.publicchat.model.queue;

import com.yymobile.core.channel.ChannelMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Messages waiting to be parsed: notices first, then the rest in arrival order. */
public class ChannelMessagePriorityQueue implements ChannelMessageQueue {
    private final LinkedList<ChannelMessage> notices = new LinkedList<>();
    private final LinkedList<ChannelMessage> others = new LinkedList<>();

    public synchronized boolean add(ChannelMessage message) {
        if (message == null) return false;
        return message.channelMessageType == ChannelMessage.ChannelMsgType.NOTICE_MESSAGE_TYPE ? notices.add(message) : others.add(message);
    }

    public synchronized ChannelMessage poll() {
        return !notices.isEmpty() ? notices.pollFirst() : others.pollFirst();
    }

    public synchronized List<ChannelMessage> drain() {
        List<ChannelMessage> out = new ArrayList<>(notices);
        out.addAll(others);
        clear();
        return out;
    }

    public synchronized int size() {
        return notices.size() + others.size();
    }

    public synchronized void clear() {
        notices.clear();
        others.clear();
    }
}
