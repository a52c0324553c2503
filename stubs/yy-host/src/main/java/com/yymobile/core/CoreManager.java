// Host stand-in (live-streaming host): older core entry; addClient binds an object's bus events.
package com.yymobile.core;

import com.yy.android.sniper.api.event.EventCompat;

public class CoreManager {
    public static void addClient(Object client) {
        if (client instanceof EventCompat) ((EventCompat) client).onEventBind();
    }

    public static void removeClient(Object client) {
        if (client instanceof EventCompat) ((EventCompat) client).onEventUnBind();
    }
}
