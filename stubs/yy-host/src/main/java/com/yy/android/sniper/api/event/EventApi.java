// Host stand-in (live-streaming host).
package com.yy.android.sniper.api.event;

import com.yy.mobile.RxBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Buses of the plugins by name. */
public class EventApi {
    private static final Map<String, Object> BUSES = new ConcurrentHashMap<>();

    public static Object getPluginBus(String name) {
        Object bus = BUSES.get(name);
        if (bus == null) {
            bus = new RxBus();
            BUSES.put(name, bus);
        }
        return bus;
    }
}
