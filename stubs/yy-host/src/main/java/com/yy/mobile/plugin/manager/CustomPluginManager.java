// Host stand-in (live-streaming host): plugin activation; the plugins here are all bundled, so activating one marks it active.
package com.yy.mobile.plugin.manager;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public final class CustomPluginManager {
    private static final Set<String> ACTIVE = ConcurrentHashMap.newKeySet();

    public static Observable<Boolean> activePluginWithDownload(String pluginId, String name, boolean showProgress) {
        if (pluginId == null || pluginId.isEmpty()) return Observable.just(false);
        ACTIVE.add(pluginId);
        return Observable.just(true);
    }

    public static boolean isActive(String pluginId) {
        return ACTIVE.contains(pluginId);
    }
}
