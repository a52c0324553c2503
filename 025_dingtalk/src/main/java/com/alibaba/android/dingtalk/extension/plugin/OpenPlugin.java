/*
 * Deprecated base for plugins that keeps the BundleContext given to setBundle and reads the bundle
 * id from it. getBundleId and getAppId return the same value, which is null until setBundle has
 * been called with a bundle.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.bundle.BundleContext;

@Deprecated
public abstract class OpenPlugin {
    private BundleContext mBundle;

    public void setBundle(BundleContext bundle) {
        mBundle = bundle;
    }

    public BundleContext getBundle() {
        return mBundle;
    }

    @Deprecated
    @NonNull
    public String getAppId() {
        String appId = null;
        if (mBundle != null) {
            appId = mBundle.getBundleId();
        }
        return appId;
    }

    public String getBundleId() {
        return getAppId();
    }
}
