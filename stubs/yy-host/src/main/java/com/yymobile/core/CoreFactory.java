// Host stand-in (live-streaming host).
package com.yymobile.core;

public class CoreFactory {
    public static <T> T getCore(Class<T> api) {
        return ICoreManagerBase.getCore(api);
    }
}
