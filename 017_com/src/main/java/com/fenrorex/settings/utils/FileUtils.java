package com.fenrorex.settings.utils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The file's size in bytes; throws when it does not exist. */
    public static long getFileSize(File file) throws Exception {
        if (!file.exists()) throw new FileNotFoundException(file.getPath());
        return file.length();
    }
}
