// Host stand-in (live-streaming host).
package com.yymobile.core.channel.userinterfaceQueue;

public class QueueMessage<T> {
    public int type;
    public T object;
    public int grade;
    public long delay;

    /** A message shown for delay milliseconds. */
    public QueueMessage(long delay, T object) {
        this.delay = delay;
        this.object = object;
    }

    public QueueMessage(int type, T object, int grade) {
        this.type = type;
        this.object = object;
        this.grade = grade;
    }
}
