package com.fenrorex.moui.common.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.protocol.IClearAppCache;

import java.io.File;

/**
 * Provider /common/clear/cache: deletes everything in the app's internal and external cache
 * folders.
 */
@Route(path = "/common/clear/cache")
public class ClearAppCacheArouter implements IClearAppCache {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void clearAppCache() {
        deleteChildren(mContext.getCacheDir());
        deleteChildren(mContext.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteChildren(child);
            child.delete();
        }
    }
}
