// Host stand-in (live-streaming host): plugins whose JS APIs the host's web pages may call, and their module binders.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsBinders {
    private static final List<Object> PLUGINS = new CopyOnWriteArrayList<>();
    private static final List<JsBinder> BINDERS = new CopyOnWriteArrayList<>();

    public static void initPlugin(Object plugin) {
        if (!PLUGINS.contains(plugin)) PLUGINS.add(plugin);
    }

    public static List<Object> getPlugins() {
        return PLUGINS;
    }

    public static void register(JsBinder binder) {
        binder.inject();
        BINDERS.add(binder);
    }

    /** The page whose call is being handed on, on this thread (null outside a call). */
    private static final ThreadLocal<JsApiParam> CALLER = new ThreadLocal<>();

    /**
     * Hands the call to the first binder of that module that has the method, else a "ui" or "data" call to the
     * method of that name the plugins added to IJsMethodPluginCore; null when none has it.
     */
    public static String invoke(String module, String method, String param, IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
        JsApiParam outer = CALLER.get();
        CALLER.set(jsApiParam);
        try {
            for (JsBinder b : BINDERS) {
                if (b.getModuleName().equals(module) && b.contains(method)) return b.invoke(method, param, callback, jsApiParam);
            }
            IJsMethodPluginCore core = ICoreManagerBase.getCore(IJsMethodPluginCore.class);
            IApiModule.IApiMethod added = core == null ? null
                    : "ui".equals(module) ? core.getUIMethod(method) : "data".equals(module) ? core.getDataMethod(method) : null;
            if (added == null) return null;
            return added.invoke(param, callback, jsApiParam == null ? null : jsApiParam.getContextHolder().get());
        } finally {
            CALLER.set(outer);
        }
    }

    /** The page that made the call in progress on this thread, as the page handed it in; null outside a call. */
    public static JsApiParam caller() {
        return CALLER.get();
    }
}
