// Host stand-in (live-streaming host).
package com.yymobile.core.channel.userinterfaceQueue;

import java.util.ArrayList;
import java.util.List;

/** A queue of timed UI messages; a stopped queue keeps its messages until started. */
public class QueueManager {
    private final List<QueueMessage> messages = new ArrayList<>();
    private boolean stop;

    public synchronized void setStop(boolean stop) {
        this.stop = stop;
    }

    public synchronized boolean isStop() {
        return stop;
    }

    public synchronized void add(QueueMessage message) {
        messages.add(message);
    }

    /** The next message, or null when stopped or empty. */
    public synchronized QueueMessage poll() {
        return stop || messages.isEmpty() ? null : messages.remove(0);
    }

    public synchronized int size() {
        return messages.size();
    }
}
