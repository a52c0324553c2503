// Stand-in for the bundle host's framework: hands out the implementation of each @RegisterPlugin type.
package com.alibaba.dingtalk.dingtalkframework.api.plugin;

import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigManagerImpl;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.slot.SlotUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {

    private static final PluginManager sInstance = new PluginManager();

    private final Map<Class<?>, Object> mImpls = new ConcurrentHashMap<>();
    private ConfigManagerImpl mConfig;

    public static PluginManager getInstance() {
        return sInstance;
    }

    /**
     * One shared implementation of type: the class the config registers under the type's
     * {@code @RegisterPlugin} id, else the generated default {@code <type>$$Impl}. A
     * {@link RawConfigHolder} gets the config under that id.
     */
    public synchronized Object getDefaultImpl(Class<?> type) {
        ConfigManagerImpl config = ConfigManagerImpl.getImplInstance();
        if (config != mConfig) {
            mImpls.clear();
            mConfig = config;
        }
        Object impl = mImpls.get(type);
        if (impl == null) {
            RegisterPlugin plugin = type.getAnnotation(RegisterPlugin.class);
            if (plugin == null) {
                throw new IllegalArgumentException(type.getName() + " has no @RegisterPlugin");
            }
            String className = config == null ? null
                    : config.getRawConfigByConfigId(ConfigManagerImpl.PLUGINS).getString(plugin.value());
            impl = SlotUtils.newInstance(className != null ? className : type.getName() + "$$Impl", type);
            if (impl instanceof RawConfigHolder && config != null) {
                ((RawConfigHolder) impl).setRawConfig(config.getRawConfigByConfigId(plugin.value()));
            }
            mImpls.put(type, impl);
        }
        return impl;
    }
}
