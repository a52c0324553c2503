package com.fenrorex.settings.utils;

import android.os.Process;

import com.fenrorex.logger.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Lets a WebView run in a system-uid app (the settings app runs as system on the device, where the
 * WebView factory refuses to start): makes the provider instance before the first WebView.
 * Other apps are left as they are.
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
            Class<?> providerClass = (Class<?>) getClass.invoke(factory);
            Class<?> delegateClass = Class.forName("android.webkit.WebViewDelegate");
            Constructor<?> delegateCtor = delegateClass.getDeclaredConstructor();
            delegateCtor.setAccessible(true);
            Constructor<?> providerCtor = providerClass.getConstructor(delegateClass);
            instance.set(null, providerCtor.newInstance(delegateCtor.newInstance()));
        } catch (Exception e) {
            Logger.e("hookWebView failed: " + e);
        }
    }
}
