package com.alibaba.android.arouter.compiler.doc.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The route doc of one module (plugin): who it belongs to and its documented routes.
 */
public class PluginEntry {
    private String appId;
    private int pluginId;
    private String pluginName;
    private String moduleName;
    private String version;
    private List<RouteEntry> routeEntryList = new ArrayList<>();

    public PluginEntry(String appId, int pluginId, String pluginName, String moduleName, String version) {
        this.appId = appId;
        this.pluginId = pluginId;
        this.pluginName = pluginName;
        this.moduleName = moduleName;
        this.version = version;
    }

    public String getAppId() {
        return appId;
    }

    public int getPluginId() {
        return pluginId;
    }

    public String getVersion() {
        return version;
    }

    public List<RouteEntry> getRouteEntryList() {
        return routeEntryList;
    }
}
