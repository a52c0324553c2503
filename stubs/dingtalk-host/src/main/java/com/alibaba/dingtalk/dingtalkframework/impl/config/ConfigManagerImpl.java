// Stand-in for the bundle host's framework: the host's config, read from a plain properties file.
package com.alibaba.dingtalk.dingtalkframework.impl.config;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Each line of the file is {@code <config id>.<key> = value}. A container's config id is its
 * {@code @RegisterContainer} value and its keys are slots, each naming plugin classes
 * (comma-separated); a plugin's config id is its {@code @RegisterPlugin} value. Config id
 * {@value #PLUGINS} maps a plugin id to the class the host registers for it.
 */
public class ConfigManagerImpl {

    public static final String PLUGINS = "plugins";

    private static volatile ConfigManagerImpl sInstance;

    private final Properties mProperties;

    private ConfigManagerImpl(Properties properties) {
        mProperties = properties;
    }

    /** Null until the host has read its config file with {@link #init(File)}. */
    public static ConfigManagerImpl getImplInstance() {
        return sInstance;
    }

    /** Reads the host's config file and makes it the current config. */
    public static ConfigManagerImpl init(File file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()),
                StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        sInstance = new ConfigManagerImpl(properties);
        return sInstance;
    }

    /** The entries under configId, with the id and its dot taken off their keys. */
    public RawConfig getRawConfigByConfigId(String configId) {
        String prefix = configId + ".";
        Map<String, String> values = new HashMap<>();
        for (String name : mProperties.stringPropertyNames()) {
            if (name.startsWith(prefix)) {
                values.put(name.substring(prefix.length()), mProperties.getProperty(name));
            }
        }
        return new RawConfig(values);
    }
}
