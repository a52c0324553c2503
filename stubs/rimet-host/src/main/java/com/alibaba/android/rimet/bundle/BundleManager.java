// Plain stand-in for the host app's bundle registry: holds the bundle contexts that initBundles registers.
package com.alibaba.android.rimet.bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BundleManager {
    protected final Map<String, BundleContextImpl> mBundleContexts = new LinkedHashMap<>();
    protected final List<BundleContextImpl> mNoIdBundleContexts = new ArrayList<>();
    private final Object application;

    public BundleManager(Object application) {
        this.application = application;
    }

    public Object getApplication() {
        return application;
    }

    /** Empty in the host's source: the build injects one registration block per bundle. */
    public void initBundles() {
    }

    public Map<String, BundleContextImpl> getBundleContexts() {
        return mBundleContexts;
    }

    public List<BundleContextImpl> getNoIdBundleContexts() {
        return mNoIdBundleContexts;
    }
}
