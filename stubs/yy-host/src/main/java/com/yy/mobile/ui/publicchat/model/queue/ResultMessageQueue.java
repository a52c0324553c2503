// Host stand-in (live-streaming host).
package com.yy.mobile.ui.publicchat.model.queue;

import com.yymobile.core.channel.ChannelMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Parsed messages waiting to be shown, in arrival order; at most LIMIT, the oldest go first. */
public class ResultMessageQueue implements ChannelMessageQueue {
    public static final int LIMIT = 200;
    private final LinkedList<ChannelMessage> list = new LinkedList<>();

    public synchronized boolean add(ChannelMessage message) {
        if (message == null) return false;
        if (list.size() >= LIMIT) list.removeFirst();
        return list.add(message);
    }

    public synchronized ChannelMessage poll() {
        return list.pollFirst();
    }

    public synchronized List<ChannelMessage> drain() {
        List<ChannelMessage> out = new ArrayList<>(list);
        list.clear();
        return out;
    }

    public synchronized int size() {
        return list.size();
    }

    public synchronized void clear() {
        list.clear();
    }
}
