// Host stand-in (live-streaming host).
package com.yy.android.sniper.api.darts;

import com.yy.mobile.util.log.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Registry of the interface-to-implementation maps that plugins hand in. */
public final class DartsApi {
    private static final Map<Class, Darts> REGISTRY = new ConcurrentHashMap<>();

    public static void init(DartsFactory[] factories) {
        for (DartsFactory f : factories) {
            MLog.info("DartsApi", "register %s", f.getDartsFactoryName());
            REGISTRY.putAll(f.getDartsMap());
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getDartsNullable(Class<T> api) {
        Darts d = REGISTRY.get(api);
        return d == null ? null : (T) d.getImpl();
    }
}
