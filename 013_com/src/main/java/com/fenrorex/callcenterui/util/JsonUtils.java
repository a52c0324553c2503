package com.fenrorex.callcenterui.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the JSON tables shipped in the assets.
 */
public class JsonUtils {

    public static final String LANGUAGE_FILE = "callcenter_language.json";

    /** The local language table; "{}" when the file cannot be read. */
    public static String getLanguageJson(Context context) {
        try (InputStream in = context.getAssets().open(LANGUAGE_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "{}";
        }
    }
}
