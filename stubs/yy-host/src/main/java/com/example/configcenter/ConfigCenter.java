// Host stand-in (live-streaming host): the config center: registers plugins' entries and hands each its JSON by key.
package com.example.configcenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigCenter {
    private static final Map<Class<?>, BaseConfig<?>> CONFIGS = new ConcurrentHashMap<>();

    /** Loads CLASS$ConfigCenter$Initialization of a @BssInit class. */
    public static void register(Class<?> bssInit) throws ReflectiveOperationException {
        PluginInitialization init = (PluginInitialization) Class.forName(bssInit.getName() + "$ConfigCenter$Initialization",
                true, bssInit.getClassLoader()).getConstructor().newInstance();
        init.loadInto(CONFIGS);
    }

    public static void onConfig(String key, String json) {
        for (BaseConfig<?> c : CONFIGS.values()) {
            if (c.key().equals(key)) c.update(json);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        BaseConfig<?> c = CONFIGS.get(type);
        return c == null ? null : (T) c.getData();
    }
}
