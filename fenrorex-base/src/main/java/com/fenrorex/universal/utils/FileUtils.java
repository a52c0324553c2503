package com.fenrorex.universal.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * File helpers of the fenrorex apps.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The whole file; an empty array when it can't be read. */
    public static byte[] fileToBytes(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) break;
                off += n;
            }
            return bytes;
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
