package com.fenrorex.msgmanager.module.info;

import android.os.Process;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Lets a WebView be made in a system-uid process, which the platform refuses: the WebView
 * provider is created once through WebViewFactory and stored where WebView looks for it.
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    public static void hookWebView() {
        if (Process.myUid() != Process.SYSTEM_UID) return;
        try {
            Class<?> factory = Class.forName("android.webkit.WebViewFactory");
            Field instance = factory.getDeclaredField("sProviderInstance");
            instance.setAccessible(true);
            if (instance.get(null) != null) return;
            Method getClass = factory.getDeclaredMethod("getProviderClass");
            getClass.setAccessible(true);
            Class<?> providerClass = (Class<?>) getClass.invoke(null);
            Class<?> delegate = Class.forName("android.webkit.WebViewDelegate");
            java.lang.reflect.Constructor<?> dc = delegate.getDeclaredConstructor();
            dc.setAccessible(true);
            Object provider = providerClass.getConstructor(delegate).newInstance(dc.newInstance());
            instance.set(null, provider);
        } catch (Exception e) {
            Log.w("WebViewUtils", "hookWebView: " + e);
        }
    }
}
