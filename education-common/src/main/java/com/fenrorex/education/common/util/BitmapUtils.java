package com.fenrorex.education.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/** Saving and decoding pictures. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Writes the bitmap to path (PNG for a .png path, else JPEG); true when written. */
    public static boolean bitmap2Path(Bitmap bitmap, String path) {
        if (bitmap == null || path == null || path.isEmpty()) return false;
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 95, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Decodes picture bytes, scaled down to about width x height; null when they are no picture. */
    public static Bitmap getBitmapFromBytes(byte[] bytes, int width, int height) {
        if (bytes == null || bytes.length == 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
