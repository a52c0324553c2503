package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the JS methods plugins add to the "ui" and "data" modules, by name.
 */
@DartsRegister(dependent = IJsMethodPluginCore.class)
public class JsMethodPluginCoreImpl implements IJsMethodPluginCore {
    private final Map<String, IApiModule.IApiMethod> uiMethods = new ConcurrentHashMap<>();
    private final Map<String, IApiModule.IApiMethod> dataMethods = new ConcurrentHashMap<>();

    @Override
    public void addUIMethods(Map<String, IApiModule.IApiMethod> methods) {
        if (methods != null) uiMethods.putAll(methods);
    }

    @Override
    public void addDataMethods(Map<String, IApiModule.IApiMethod> methods) {
        if (methods != null) dataMethods.putAll(methods);
    }

    @Override
    public IApiModule.IApiMethod getUIMethod(String name) {
        return name == null ? null : uiMethods.get(name);
    }

    @Override
    public IApiModule.IApiMethod getDataMethod(String name) {
        return name == null ? null : dataMethods.get(name);
    }
}
