package com.fenrorex.chat.online.utils;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Where the chat keeps its audio files.
 */
public final class FileUtils {

    private static final AtomicInteger SEQ = new AtomicInteger();
    private static volatile String rootPath;

    private FileUtils() {
    }

    /** Sets the audio folder under the app's files (done by the chat models). */
    public static void init(Context context) {
        File dir = new File(context.getFilesDir(), "chat_audio");
        dir.mkdirs();
        rootPath = dir.getAbsolutePath();
    }

    /** The audio folder; the system temp folder before init. */
    public static String getRootPath() {
        if (rootPath == null) return System.getProperty("java.io.tmpdir");
        return rootPath;
    }

    /** A new unique file name stem: the time and a sequence number. */
    public static String generateFileName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + "_" + SEQ.incrementAndGet();
    }
}
