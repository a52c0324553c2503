// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.js;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Plugins whose JS APIs the host's web pages may call. */
public class JsBinders {
    private static final List<Object> PLUGINS = new CopyOnWriteArrayList<>();

    public static void initPlugin(Object plugin) {
        if (!PLUGINS.contains(plugin)) PLUGINS.add(plugin);
    }

    public static List<Object> getPlugins() {
        return PLUGINS;
    }
}
