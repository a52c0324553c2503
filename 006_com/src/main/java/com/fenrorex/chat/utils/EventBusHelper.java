package com.fenrorex.chat.utils;

import com.fenrorex.chat.entity.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the part's events (EventMessage: code and content) on the default EventBus.
 */
public class EventBusHelper {

    public static void post(String msgcode, Object content) {
        EventBus.getDefault().post(new EventMessage(msgcode, content));
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
