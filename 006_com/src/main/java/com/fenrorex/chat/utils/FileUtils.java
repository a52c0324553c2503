package com.fenrorex.chat.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Files of the conversation: texts under Conversation/document, audio under Conversation/temp on
 * the external storage; names are time stamps (with a running number, so each call gives a new one).
 */
public class FileUtils {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private static File root() {
        return new File(Environment.getExternalStorageDirectory(), "Conversation");
    }

    public static String generateFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + "_" + SEQ.incrementAndGet();
    }

    /** Name prefix of side A's (recognised) files. */
    public static String generateConAFileName() {
        return "A_" + generateFileName();
    }

    /** Name prefix of side B's (translated) files. */
    public static String generateConBFileName() {
        return "B_" + generateFileName();
    }

    public static String getDocumentPath(String fileName) {
        return new File(new File(root(), "document"), fileName).getPath();
    }

    public static String getConvTempPath(String fileName) {
        return new File(new File(root(), "temp"), fileName).getPath();
    }

    /** Writes the text as one line, appended or replacing the file; false when it can't. */
    public static boolean writeStringToFile(String path, String content, boolean append) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8")) {
            out.write(content);
            out.write('\n');
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
