// Stand-in for the vision engine core: copies a model asset out of the APK so the nets can read it.
package com.alibaba.android.mnnkit.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** Replaces target by the asset's bytes; a failed copy leaves no target behind. */
    public static void copyAssetResource2File(Context context, String assetName, File target) throws IOException {
        target.delete();
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        }
    }
}
