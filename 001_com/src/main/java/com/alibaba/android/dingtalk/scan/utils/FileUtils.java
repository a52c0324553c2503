package com.alibaba.android.dingtalk.scan.utils;

import com.alibaba.android.dingtalk.scan.filescan.FileScanListener;
import com.alibaba.android.dingtalk.scan.filescan.ScanErrorType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /**
     * Describes a file the way the Unix file tool prints it: "&lt;path&gt;: ELF 64-bit LSB shared object, ARM aarch64\n".
     * Files that are not ELF are described as "data".
     */
    public static String readFileType(File file) throws IOException {
        byte[] h = new byte[20];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            n = in.read(h);
        }
        String type = "data";
        if (n >= 20 && h[0] == 0x7f && h[1] == 'E' && h[2] == 'L' && h[3] == 'F') {
            boolean lsb = h[5] == 1;
            int kind = lsb ? (h[16] & 0xff) | (h[17] & 0xff) << 8 : (h[17] & 0xff) | (h[16] & 0xff) << 8;
            int machine = lsb ? (h[18] & 0xff) | (h[19] & 0xff) << 8 : (h[19] & 0xff) | (h[18] & 0xff) << 8;
            type = "ELF " + (h[4] == 2 ? "64" : "32") + "-bit " + (lsb ? "LSB" : "MSB") + " "
                    + (kind == 3 ? "shared object" : kind == 2 ? "executable" : "relocatable") + ", " + machineName(machine);
        }
        return file.getPath() + ": " + type + "\n";
    }

    private static String machineName(int machine) {
        switch (machine) {
            case 3: return "Intel 80386";
            case 40: return "ARM";
            case 62: return "x86-64";
            case 183: return "ARM aarch64";
            default: return "machine " + machine;
        }
    }

    /** Walks root depth-first and reports every file and folder below it. */
    public static void scan(File root, FileScanListener listener) {
        if (root == null || !root.exists()) {
            listener.onException(ScanErrorType.NotExist, root);
            return;
        }
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            listener.onFind(file);
            if (file.isDirectory()) {
                scan(file, listener);
            }
        }
    }

    /** Unpacks a zip (AAR, jar, .deb) into dir; entries that would land outside dir are skipped. */
    public static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        String base = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buf = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(base)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(out)) {
                    for (int len; (len = in.read(buf)) > 0; ) {
                        os.write(buf, 0, len);
                    }
                }
            }
        }
    }
}
