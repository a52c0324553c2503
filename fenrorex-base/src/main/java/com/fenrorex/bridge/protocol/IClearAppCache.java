package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider that clears the app's cache (route /common/clear/cache, served by the common module).
 */
public interface IClearAppCache extends IProvider {

    void clearAppCache();
}
