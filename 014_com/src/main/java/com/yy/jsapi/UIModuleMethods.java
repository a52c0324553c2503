package com.yy.jsapi;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.HashMap;
import java.util.Map;

/** The plugin's methods of the JS "ui" module (none in this plugin's build). */
public class UIModuleMethods {
    public Map<String, IApiModule.IApiMethod> getMethods() {
        return new HashMap<>();
    }
}
