package com.fenrorex.chat.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Storage volumes: entry 0 is the default storage, entry 1 the SD card when one is mounted.
 */
public class SDUtils {

    public static class SDCardInfo {
        public String path;
        public long totalSize;
        public long freeSize;
    }

    private static File sdCard(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs != null && dirs.length > 1 && dirs[1] != null
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dirs[1]))) {
            return dirs[1];
        }
        return null;
    }

    public static boolean hasSD(Context context) {
        return sdCard(context) != null;
    }

    public static List<SDCardInfo> getSDCardStats(Context context) {
        List<SDCardInfo> list = new ArrayList<>();
        list.add(stats(Environment.getExternalStorageDirectory()));
        File sd = sdCard(context);
        if (sd != null) list.add(stats(sd));
        return list;
    }

    private static SDCardInfo stats(File dir) {
        SDCardInfo info = new SDCardInfo();
        info.path = dir.getPath();
        StatFs fs = new StatFs(dir.getPath());
        info.totalSize = fs.getTotalBytes();
        info.freeSize = fs.getAvailableBytes();
        return info;
    }
}
