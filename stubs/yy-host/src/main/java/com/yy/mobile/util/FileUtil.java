// Host stand-in (live-streaming host).
package com.yy.mobile.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) for (File c : children) delete(c);
        return file.delete();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    /** Unzips into dest; entries that would leave dest are refused. */
    public static void unzip(String zip, String dest, String password) throws IOException {
        unzip(new File(zip), dest, password);
    }

    public static void unzip(File zip, String dest, String password) throws IOException {
        File root = new File(dest).getCanonicalFile();
        root.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry e;
            byte[] buf = new byte[8192];
            while ((e = in.getNextEntry()) != null) {
                File out = new File(root, e.getName()).getCanonicalFile();
                if (!out.getPath().startsWith(root.getPath())) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) o.write(buf, 0, n);
                }
            }
        }
    }
}
