package com.fenrorex.globalsurf.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A named disk cache under the app's cache folder: one file per key.
 */
public class CacheDiskUtils {

    private final File mDir;

    private CacheDiskUtils(File dir) {
        mDir = dir;
    }

    public static CacheDiskUtils getInstance(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        dir.mkdirs();
        return new CacheDiskUtils(dir);
    }

    public synchronized void put(String key, String value) {
        if (value == null) return;
        try (FileOutputStream out = new FileOutputStream(new File(mDir, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // a cache that can't be written is just not there next time
        }
    }

    /** The cached string, or null when there is none. */
    public synchronized String getString(String key) {
        File file = new File(mDir, key);
        if (!file.isFile()) return null;
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
