// Host stand-in (live-streaming host).
package com.yymobile.core.channel.userinterfaceQueue;

public class QueueMessage<T> {
    public int type;
    public T object;
    public int grade;
    public long delay;

    public QueueMessage(int type, T object, int grade) {
        this.type = type;
        this.object = object;
        this.grade = grade;
    }
}
