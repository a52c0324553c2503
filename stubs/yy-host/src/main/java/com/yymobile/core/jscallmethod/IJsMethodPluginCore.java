// Host stand-in (live-streaming host): the JS methods plugins add to the host's "ui" and "data" modules.
package com.yymobile.core.jscallmethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.Map;

public interface IJsMethodPluginCore {
    void addUIMethods(Map<String, IApiModule.IApiMethod> methods);

    void addDataMethods(Map<String, IApiModule.IApiMethod> methods);

    IApiModule.IApiMethod getUIMethod(String name);

    IApiModule.IApiMethod getDataMethod(String name);
}
