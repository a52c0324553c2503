/*
 * Loads the hand gesture native library once, when the class is initialized, and wraps a native
 * detector handle that runs gesture detection on camera frames or bitmaps. createInstanceAsync
 * copies three model assets into a cache folder on a background thread, builds the native handle,
 * logs the load with MNNMonitor, and then hands the result to the listener on the main thread.
 * Callers must use the instance from onSucceeded, call inference as needed, and call release at
 * the end. The inference and release methods are synchronized on the instance, so a release cannot
 * free the handle during a detection. After release, inference returns null.
 */
package com.alibaba.android.mnnkit.actor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.mnnkit.entity.HandGestureDetectionReport;
import com.alibaba.android.mnnkit.entity.MNNCVImageFormat;
import com.alibaba.android.mnnkit.entity.MNNFlipType;
import com.alibaba.android.mnnkit.intf.InstanceCreatedListener;
import com.alibaba.android.mnnkit.monitor.MNNMonitor;
import com.alibaba.android.mnnkit.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Hand Gesture Detector for detecting hand gestures.
 *
 * The HandGestureDetector can detect 6 different gestures as listed in HandGestureType.
 */
public class HandGestureDetector extends MNNKitBaseActor {
    /**
     * Serves both as the name of the model cache subfolder and as the business tag sent to the
     * monitor.
     */
    private static final String BIZ_NAME = "HandGestureDetection";
    private static final String PACKAGE_ID = "0";
    private static final String MODULE_NAME = "handDetect.mnn,handTrack.mnn,gesture.mnn";
    /**
     * Stays false if loadLibrary throws, so creation then fails early instead of calling missing
     * native methods.
     */
    private static boolean sHandLibAvailable;

    /**
     * Creation needs both this library and the base library checked by the parent actor.
     */
    private static boolean checkNativeLibAvailable() {
        return sHandLibAvailable && isBaseNativeLibAvailable();
    }

    static {
        // Throwable is caught because a failed load raises an Error such as UnsatisfiedLinkError,
        // and letting it escape would break class initialization.
        try {
            System.loadLibrary("mnnhandgesturedetection");
            sHandLibAvailable = true;
        } catch (Throwable e) {
            Log.e("MNNKit", "load libmnnhandgesturedetection.so failed: %s", e);
        }
    }

    /**
     * Only the ordinal reaches native code, so reordering these constants changes the mode value
     * that native code receives.
     */
    public enum HandDetectMode {
        HAND_DETECT_MODE_VIDEO,
        HAND_DETECT_MODE_IMAGE,
    }

    public static class HandCreateConfig {
        public HandDetectMode mode = HandDetectMode.HAND_DETECT_MODE_VIDEO;
    }

    private static final String HANDDETECT_MODEL = "handDetect.mnn";
    private static final String HANDTRACK_MODEL = "handTrack.mnn";
    private static final String GESTURE_MODEL = "gesture.mnn";

    /**
     * A value of 0 means there is no usable handle, either because creation failed or because
     * release already ran.
     */
    private long mNativePtr;
    private Context mContext;
    /**
     * Bound to the main looper, so creation results are delivered on the UI thread whichever
     * thread started creation.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private HandGestureDetector(Context context, long nativePtr) {
        mNativePtr = nativePtr;
        mContext = context;
    }

    /**
     * Create HandGestureDetector instance in an asynchronous way
     * @param context of your app, application context is commended to avoid memory leakage
     * @param config of the HandGestureDetector
     * @param listener callback on create finish
     */
    public static void createInstanceAsync(final Context context,
                                           final HandCreateConfig config,
                                           final InstanceCreatedListener<HandGestureDetector> listener) {
        // This failure is reported at once on the caller's thread with code -1. A null pointer
        // later arrives on the main thread with code 2.
        if (!checkNativeLibAvailable()) {
            listener.onFailed(-1, new Error("native lib not available"));
            return;
        }

        // A null config falls back to the default video mode.
        final HandCreateConfig configTmp = (config == null) ? new HandCreateConfig() : config;
        // Copying assets and loading models block, so this work runs on a new thread instead of
        // the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File handDetectFile = new File(getModelCacheDir(context, BIZ_NAME), HANDDETECT_MODEL);
                final File handTrackFile = new File(getModelCacheDir(context, BIZ_NAME), HANDTRACK_MODEL);
                final File gestureFile = new File(getModelCacheDir(context, BIZ_NAME), GESTURE_MODEL);
                try {
                    FileUtils.copyAssetResource2File(context, HANDDETECT_MODEL, handDetectFile);
                    FileUtils.copyAssetResource2File(context, HANDTRACK_MODEL, handTrackFile);
                    FileUtils.copyAssetResource2File(context, GESTURE_MODEL, gestureFile);
                } catch (IOException e) {
                    Log.e("MNNKit", "copy model assets failed", e); // a missing model then fails below, through the listener
                }

                // The timing covers only native creation and leaves out the asset copies.
                final long start = System.currentTimeMillis();
                // The last argument, 10, is passed as the native maxNum parameter.
                final long nativePtr = HandGestureDetector.nativeCreateFrom(
                        handDetectFile.getAbsolutePath(),
                        handTrackFile.getAbsolutePath(),
                        gestureFile.getAbsolutePath(),
                        configTmp.mode.ordinal(),
                        10);
                final long cost = System.currentTimeMillis() - start;

                Map<String, String> extraInfo = new HashMap<>();
                extraInfo.put("handgesturedetection", "0.1.0");
                // call monitor for success/fail logging
                MNNMonitor.loadCommit(context, BIZ_NAME, PACKAGE_ID, MODULE_NAME,
                        (0L != nativePtr), cost, extraInfo);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (0L == nativePtr) {
                            listener.onFailed(2, new Error("create hand gesture detector return null ptr"));
                        } else {
                            // The context is kept so that later inference calls can log to the
                            // monitor.
                            HandGestureDetector instance = new HandGestureDetector(context, nativePtr);
                            listener.onSucceeded(instance);
                        }
                    }
                });
            }
        }).start();
    }

    private static native long nativeCreateFrom(String handDetectModel, String handTrackModel, String gestureModel, int mode, int maxNum);
    private static native HandGestureDetectionReport[] nativeHandGestureDetect(long nativePtr, byte[] originImage, int format, int width, int height, int iw, int ow, int flip);
    private static native HandGestureDetectionReport[] nativeHandGestureDetect(long nativePtr, int[] image, int width, int height, int iw, int ow, int flip);

    /**
     * Hand Gesture Detection for given image
     * @param image image data
     * @param width image width
     * @param height image height
     * @param format format of input image
     * @param iw input angle
     * @param ow output angle
     * @param flip flip type
     */
    public synchronized HandGestureDetectionReport[] inference(byte[] image, int width, int height,
                              MNNCVImageFormat format, int iw, int ow, MNNFlipType flip) {
        // Guards against calling native code with a released or missing handle.
        if (0L == mNativePtr) {
            return null;
        }
        // for monitor info
        final long start = System.currentTimeMillis();
        // The format and flip settings reach native code as plain ints, taken from the format and
        // type fields of the entity objects.
        HandGestureDetectionReport[] outputs = nativeHandGestureDetect(mNativePtr,
                    image, format.format, width, height, iw, ow, flip.type);
        // for monitor info
        final long cost = System.currentTimeMillis() - start;
        // Only frames with at least one detection are logged, so frames with a null or empty
        // result leave no monitor record.
        if (outputs != null && outputs.length > 0) {
            Map<String, String> extraInfo = new HashMap<>();
            extraInfo.put("handgesturedetection", "0.1.0");
            // call monitor for success logging
            MNNMonitor.inferenceCommit(mContext, BIZ_NAME, PACKAGE_ID, MODULE_NAME, true,
                    cost, extraInfo);
        }
        return outputs;
    }

    /**
     * Hand Gesture Detection for given bitmap
     * @param bitmap input image
     * @param iw input angle
     * @param ow output angle
     * @param flip flip type
     */
    public synchronized HandGestureDetectionReport[] inference(Bitmap bitmap,
                                                               int iw, int ow,
                                                               MNNFlipType flip) {
        if (0L == mNativePtr) {
            return null;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // One ARGB int is stored per pixel. For example, a 640x480 bitmap needs 307200 ints, and a
        // stride equal to width packs the rows without gaps.
        int[] imgData = new int[width * height];
        bitmap.getPixels(imgData, 0, width, 0, 0, width, height);

        // for monitor info
        final long start = System.currentTimeMillis();
        HandGestureDetectionReport[] outputs = nativeHandGestureDetect(mNativePtr,
                imgData, width, height, iw, ow, flip.type);
        // for monitor info
        final long cost = System.currentTimeMillis() - start;
        if (outputs != null && outputs.length > 0) {
            Map<String, String> extraInfo = new HashMap<>();
            extraInfo.put("handgesturedetection", "0.1.0");
            // call monitor for success logging
            MNNMonitor.inferenceCommit(mContext, BIZ_NAME, PACKAGE_ID, MODULE_NAME, true,
                    cost, extraInfo);
        }
        return outputs;
    }

    /**
     * Zeroing the pointer makes a second call do nothing and makes later inference calls return
     * null.
     */
    public synchronized void release() {
        if (0L != mNativePtr) {
            nativeRelease(mNativePtr);
            mNativePtr = 0L;
        }
    }

    private static native void nativeRelease(long nativePtr);
}
