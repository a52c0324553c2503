// Stand-in for the OCR engine (outside code): reads text printed into a picture as a grid of dark and light cells.
package com.fenrorex.model.ai.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the OCR engine (outside code). The picture is split into COLS x ROWS cells, read
 * row by row; a dark cell centre (luminance below 128) is a 1 bit, a light one 0; each 8 cells make
 * a byte (first cell = highest bit) and the bytes up to the first 0 are the UTF-8 text. Reported on
 * the main thread; an unreadable picture is an error, a blank one gives "".
 */
public class OcrModel {

    public static final int COLS = 32;
    public static final int ROWS = 24;
    public static final int ERROR_NO_IMAGE = 1;

    public interface ICallback {
        void onResult(int session, String text);

        void onError(int session, int errorCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;

    public void start(final int session, final String imagePath, final ICallback callback) {
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = read(imagePath);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (stopped || callback == null) return;
                        if (text == null) callback.onError(session, ERROR_NO_IMAGE);
                        else callback.onResult(session, text);
                    }
                });
            }
        }, "ocr-stand-in").start();
    }

    public void stop() {
        stopped = true;
    }

    static String read(String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null || bitmap.getWidth() < COLS || bitmap.getHeight() < ROWS) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int value = 0;
        for (int cell = 0; cell < COLS * ROWS; cell++) {
            int x = (int) (((cell % COLS) + 0.5f) * bitmap.getWidth() / COLS);
            int y = (int) (((cell / COLS) + 0.5f) * bitmap.getHeight() / ROWS);
            int p = bitmap.getPixel(x, y);
            int luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            value = (value << 1) | (luminance < 128 ? 1 : 0);
            if (cell % 8 == 7) {
                if (value == 0) break;
                out.write(value);
                value = 0;
            }
        }
        bitmap.recycle();
        return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
    }
}
