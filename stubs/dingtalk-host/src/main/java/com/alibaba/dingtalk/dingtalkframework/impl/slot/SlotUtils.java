// Stand-in for the bundle host's framework: resolves a container's slots to plugin objects from its config.
package com.alibaba.dingtalk.dingtalkframework.impl.slot;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginManager;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SlotUtils {

    /** One object per plugin class, shared by every container that lists it. */
    private static final Map<String, Object> sPlugins = new ConcurrentHashMap<>();

    private SlotUtils() {
    }

    /**
     * The plugins the config names under slot that are of type; empty when it names none. When
     * pluginId is set and the slot names none, the plugin registered under it answers.
     */
    public static <T> List<T> getPluginList(RawConfig rawConfig, String slot, RawConfigHolder holder,
            String pluginId, Class<T> type) {
        List<T> plugins = new ArrayList<>();
        if (rawConfig != null) {
            for (String className : rawConfig.getList(slot)) {
                T plugin = plugin(className, type, false);
                if (plugin != null) {
                    plugins.add(plugin);
                }
            }
        }
        if (plugins.isEmpty() && pluginId != null && !pluginId.isEmpty()) {
            plugins.add(type.cast(PluginManager.getInstance().getDefaultImpl(type)));
        }
        return plugins;
    }

    /** The first plugin of {@link #getPluginList}, or null; fresh gives a new object. */
    public static <T> T getPlugin(RawConfig rawConfig, String slot, RawConfigHolder holder,
            String pluginId, Class<T> type, boolean fresh) {
        if (rawConfig != null) {
            for (String className : rawConfig.getList(slot)) {
                T plugin = plugin(className, type, fresh);
                if (plugin != null) {
                    return plugin;
                }
            }
        }
        List<T> plugins = getPluginList(null, slot, holder, pluginId, type);
        return plugins.isEmpty() ? null : plugins.get(0);
    }

    /** The context RawConfig reads conditional values in: the holder itself. */
    public static Object toConditionFunctionCommander(RawConfigHolder holder) {
        return holder;
    }

    private static <T> T plugin(String className, Class<T> type, boolean fresh) {
        Object plugin = fresh ? newInstance(className, type) : sPlugins.get(className);
        if (plugin == null) {
            plugin = newInstance(className, type);
            sPlugins.put(className, plugin);
        }
        return type.isInstance(plugin) ? type.cast(plugin) : null;
    }

    /** A new object of the named class, loaded beside type. */
    public static Object newInstance(String className, Class<?> type) {
        try {
            ClassLoader loader = type.getClassLoader() != null ? type.getClassLoader()
                    : Thread.currentThread().getContextClassLoader();
            return Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create plugin " + className, e);
        }
    }
}
