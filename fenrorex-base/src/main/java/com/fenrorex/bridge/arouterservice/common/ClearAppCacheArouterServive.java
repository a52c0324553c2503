package com.fenrorex.bridge.arouterservice.common;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.IClearAppCache;

/**
 * Clears the app's cache through the /common/clear/cache provider; used as a singleton (INSTANCE).
 */
public final class ClearAppCacheArouterServive {

    public static final String PATH = "/common/clear/cache";
    public static final ClearAppCacheArouterServive INSTANCE = new ClearAppCacheArouterServive();

    private ClearAppCacheArouterServive() {
    }

    public void clearAppCache() {
        IClearAppCache api = (IClearAppCache) ARouter.getInstance().build(PATH).navigation();
        if (api != null) api.clearAppCache();
    }
}
