// Host stand-in (live-streaming host).
package com.yy.mobile.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** APIs the host hands to plugins. */
public class CoreApiManager {
    private static final CoreApiManager INSTANCE = new CoreApiManager();
    private final Map<Class<?>, Object> apis = new ConcurrentHashMap<>();

    private CoreApiManager() {
        apis.put(NavigationUtilApi.class, new NavigationUtilApi() {
            public void toBindPhoneNumberActivity(Activity activity, boolean fromLive) {
                NavigationUtils.toBindPhoneNumberActivity(activity);
            }

            public void toJSSupportedWebView(Activity activity, String url) {
                NavigationUtils.toJSSupportedWebView(activity, url);
            }
        });
        apis.put(com.yy.mobile.ylink.bridge.coreapi.LoginApi.class, (com.yy.mobile.ylink.bridge.coreapi.LoginApi) LoginUtil::isLogined);
        apis.put(BaseActivityApi.class, (BaseActivityApi) LoginUtil::showLoginDialog);
        apis.put(com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi.class, (com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi) LoginUtil::showLoginDialog);
        apis.put(com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi.class, (com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi)
                (url, transparent, title, showTitle) -> com.yy.mobile.ylink.bridge.coreapi.WebPageFragment.newInstance(url));
    }

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    public <T> T getApi(Class<T> type) {
        return type.cast(apis.get(type));
    }
}
