// Host stand-in (live-streaming host).
package com.yymobile.core.channel.userinterfaceQueue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QueueFactory {
    private static final Map<String, QueueManager> QUEUES = new ConcurrentHashMap<>();

    public static synchronized QueueManager createQueueManager(String name) {
        QueueManager q = QUEUES.get(name);
        if (q == null) QUEUES.put(name, q = new QueueManager());
        return q;
    }
}
