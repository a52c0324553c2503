package com.fenrorex.moui.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Wipes the app's own data (caches, files, databases, preferences) and any further folders named,
 * as when a rented device is handed back. Got through ClearDataUtil.INSTANCE(context).
 */
public final class ClearDataUtil {

    private final Context mContext;

    private ClearDataUtil(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressWarnings("MethodName")
    public static ClearDataUtil INSTANCE(Context context) {
        return new ClearDataUtil(context);
    }

    public void clearAppAllData(String[] extraPaths) {
        File dataDir = mContext.getFilesDir().getParentFile();
        deleteChildren(mContext.getCacheDir());
        deleteChildren(mContext.getExternalCacheDir());
        deleteChildren(mContext.getFilesDir());
        deleteChildren(new File(dataDir, "databases"));
        deleteChildren(new File(dataDir, "shared_prefs"));
        if (extraPaths != null) {
            for (String path : extraPaths) {
                if (path == null) continue;
                File file = new File(path);
                deleteChildren(file);
                file.delete();
            }
        }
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
