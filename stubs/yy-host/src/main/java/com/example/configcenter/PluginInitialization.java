// Host stand-in (live-streaming host): a plugin's list of config-center entries.
package com.example.configcenter;

import java.util.Map;

public interface PluginInitialization {
    void loadInto(Map<Class<?>, BaseConfig<?>> config);
}
