// Host stand-in (live-streaming host).
package com.yymobile.core.mobilelive;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MobileLiveFileUtil {
    /** MD5 (hex) over the files in name order, or "" when one can't be read. */
    public static String filesMd5(File[] files) {
        File[] sorted = files.clone();
        java.util.Arrays.sort(sorted);
        StringBuilder sb = new StringBuilder();
        for (File f : sorted) {
            String md5 = f.isFile() ? filesMd5(f) : "";
            if (f.isFile() && md5.isEmpty()) return "";
            sb.append(f.getName()).append(md5);
        }
        return sb.toString();
    }

    /** MD5 (hex) of a file, or "" when it can't be read. */
    public static String filesMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
