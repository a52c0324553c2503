// Host stand-in (live-streaming host): hands a JS call a module did not match to the plugins' binders of that module.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class JsModuleFinder {
    private final String moduleName;

    public JsModuleFinder(String moduleName) {
        this.moduleName = moduleName;
    }

    public String invoke(String method, String param, IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
        String result = JsBinders.invoke(moduleName, method, param, callback, jsApiParam);
        return result == null ? "" : result;
    }

    public void release() {
    }
}
