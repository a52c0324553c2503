/*
 * Wraps a native portrait segmentation model behind a Java handle. The native library is loaded
 * once when the class loads. createInstanceAsync copies the model asset to a cache file on a
 * background thread, builds a native handle from it, reports the load time to MNNMonitor, and
 * delivers the result to the listener on the main thread. Each inference call hands image data and
 * the handle to native code, which fills one shared float array that is returned by reference.
 * release frees the handle, after which inference returns null.
 */
package com.alibaba.android.mnnkit.actor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.mnnkit.entity.MNNCVImageFormat;
import com.alibaba.android.mnnkit.entity.MNNFlipType;
import com.alibaba.android.mnnkit.intf.InstanceCreatedListener;
import com.alibaba.android.mnnkit.monitor.MNNMonitor;
import com.alibaba.android.mnnkit.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PortraitSegmentor extends MNNKitBaseActor {

    private static final String PACKAGE_ID = "0";

    private static final String BIZ_NAME = "PortraitSegmentation";

    private static final String PORTRAIT_MODEL = "portrait.mnn";

    private static final String MODULE_NAME = "portrait.mnn";

    /**
     * Native handle; zero means there is no model, either because it was never created or because
     * release has already run.
     */
    private long mNativePtr;

    private Context mContext;

    /**
     * Allocated once per instance and returned by every inference call, so the next call
     * overwrites results a caller still holds. Its length is fixed here and does not depend on the
     * input size.
     */
    private float[] mScores;

    /**
     * Written only by the static initializer below.
     */
    private static boolean sPortraitLibAvailable = false;

    static {
        // If loading throws, the flag stays false, so the class still loads and
        // createInstanceAsync reports failure code 1 instead.
        try {
            System.loadLibrary("mnnportraitsegmentation");
            sPortraitLibAvailable = true;
        } catch (Throwable throwable) {
            Log.e("MNNKit", "load libmnnportraitsegmentation.so failed: %s", throwable);
        }
    }

    /**
     * Both this library and the base library must have loaded.
     */
    private static boolean isNativeLibAvailable() {
        return sPortraitLibAvailable && isBaseNativeLibAvailable();
    }

    /**
     * Private: the only caller is createInstanceAsync, and only after it gets a non-zero handle.
     */
    private PortraitSegmentor(Context context, long nativePtr) {
        mContext = context;
        mNativePtr = nativePtr;
        mScores = new float[82944];
    }

    /**
     * Bound to the main looper, so listener callbacks run on the main thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void createInstanceAsync(final Context context,
                                           final InstanceCreatedListener<PortraitSegmentor> listener) {
        // This failure is reported synchronously on the caller's thread, and no worker thread is
        // started.
        if (!isNativeLibAvailable()) {
            listener.onFailed(1,
                    new Error("native lib not available"));
            return;
        }

        // Each call starts its own thread for the asset copy and the native model creation.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File modelFile =
                        new File(getModelCacheDir(context, BIZ_NAME), PORTRAIT_MODEL);
                try {
                    FileUtils.copyAssetResource2File(context, PORTRAIT_MODEL, modelFile);
                } catch (IOException e) {
                    Log.e("MNNKit", "copy model assets failed", e); // a missing model then fails below, through the listener
                }

                long startTime = System.currentTimeMillis();
                // A zero handle means native creation failed, for example because the model file
                // is missing.
                long nativePtr = nativeCreateFrom(modelFile.getAbsolutePath());
                final long costTime = System.currentTimeMillis() - startTime;
                Map<String, String> versionMap = new HashMap<>();
                versionMap.put("portraitsegmentation", "0.0.6");
                // The load is reported as successful exactly when the handle is non-zero.
                MNNMonitor.loadCommit(context, BIZ_NAME, PACKAGE_ID, PORTRAIT_MODEL, 0L != nativePtr, costTime, versionMap);

                HANDLER.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (0L == nativePtr) {
                                    listener.onFailed(2,
                                            new Error("create portrait segmentor return null ptr"));
                                } else {
                                    PortraitSegmentor wPortraitSegmentor = new PortraitSegmentor(context, nativePtr);
                                    listener.onSucceeded(wPortraitSegmentor);
                                }
                            }
                        });
            }
        }).start();

    }

    /**
     * The native status return is ignored, and the monitor always records success. The fixed 0 is
     * the output orientation.
     */
    public synchronized float[] inference(byte[] buffer, int width, int height, MNNCVImageFormat imageFormat, int inputAngle, MNNFlipType inputFlipType) {
        if (mNativePtr == 0L) {
            return null;
        }

        long startTime = System.currentTimeMillis();
        nativePortraitDetect(mNativePtr, buffer, width, height, imageFormat.format, inputAngle, 0, inputFlipType.type, mScores);
        long costTime = System.currentTimeMillis() - startTime;
        Map<String, String> versionMap = new HashMap<>();
        versionMap.put("portraitsegmentation", "0.0.6");
        MNNMonitor.inferenceCommit(mContext, BIZ_NAME, PACKAGE_ID, PORTRAIT_MODEL, true, costTime, versionMap);
        return mScores;
    }

    public synchronized float[] inference(Bitmap bitmap, MNNFlipType flipType) {
        if (mNativePtr == 0L) {
            return null;
        }

        // Copies ARGB pixels into a packed int array with a row stride equal to the width. For
        // example, a 640x480 bitmap gives 307200 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        long startTime = System.currentTimeMillis();
        // Unlike the byte-buffer path, both the input angle and the output orientation are passed
        // as zero here.
        nativePortraitDetectBitmap(mNativePtr, pixels, bitmap.getWidth(), bitmap.getHeight(), 0, 0, flipType.type, mScores);
        long costTime = System.currentTimeMillis() - startTime;

        Map<String, String> versionMap = new HashMap<>();
        versionMap.put("portraitsegmentation", "0.0.6");
        MNNMonitor.inferenceCommit(mContext, BIZ_NAME, PACKAGE_ID, PORTRAIT_MODEL, true, costTime, versionMap);

        return mScores;
    }

    /**
     * Calling this when the handle is already zero throws a RuntimeException, so a second release
     * throws. It is synchronized with inference, so a running inference finishes before the handle
     * is freed.
     */
    public synchronized void release() {
        if (mNativePtr == 0L) {
            throw new RuntimeException("MNNPortrait native pointer is null");
        }

        if (mNativePtr != 0L) {
            nativeRelease(mNativePtr);
            mNativePtr = 0L;
        }
    }


    /**
     * Returns the native handle, or zero on failure.
     */
    private static native long nativeCreateFrom(String modelPath);

    private static native int nativePortraitDetect(
            long portraitSegmentorPtr,
            byte[] imageData,
            int width,
            int height,
            int imageFormat,
            int orientation,
            int outputOrientation,
            int flipType,
            float[] mask);

    /**
     * Takes packed ARGB ints instead of bytes plus a format code, and writes into the mask array.
     */
    private static native int nativePortraitDetectBitmap(
            long portraitSegmentorPtr,
            int[] pixels,
            int width,
            int height,
            int orientation,
            int outputOrientation,
            int flipType,
            float[] mask);

    private static native void nativeRelease(long portraitSegmentorPtr);


}
