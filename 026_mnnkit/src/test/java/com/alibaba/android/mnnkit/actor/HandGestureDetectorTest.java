package com.alibaba.android.mnnkit.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;

import com.alibaba.android.mnnkit.entity.HandGestureDetectionReport;
import com.alibaba.android.mnnkit.entity.HandGestureDetectionReport.HandGestureType;
import com.alibaba.android.mnnkit.entity.MNNCVImageFormat;
import com.alibaba.android.mnnkit.entity.MNNFlipType;
import com.alibaba.android.mnnkit.intf.InstanceCreatedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandGestureDetectorTest {
    private static final int W = 64;
    private static final int H = 48;

    /** Creates the detector (models from assets), then finds a raised finger in a Bitmap and a fist in an NV21 frame. */
    @Test
    public void detectsHandsInBitmapAndCameraFrame() throws Exception {
        Result result = create(RuntimeEnvironment.getApplication());
        HandGestureDetector detector = result.instance;

        int[] pixels = new int[W * H];
        java.util.Arrays.fill(pixels, 0xff000000);
        for (int y = 5; y < 35; y++) {
            for (int x = 10; x < 18; x++) {
                pixels[y * W + x] = 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, W, H, Bitmap.Config.ARGB_8888);
        HandGestureDetectionReport[] hands = detector.inference(bitmap, 0, 0, MNNFlipType.FLIP_NONE);
        assertEquals(1, hands.length);
        assertEquals(new RectF(10, 5, 18, 35), hands[0].rect);
        assertEquals(HandGestureType.HAND_GESTURE_TYPE_INDEX_FINGER, hands[0].type);

        byte[] nv21 = new byte[W * H * 3 / 2];
        for (int y = 10; y < 30; y++) {
            for (int x = 10; x < 30; x++) {
                nv21[y * W + x] = (byte) 220;
            }
        }
        hands = detector.inference(nv21, W, H, MNNCVImageFormat.YUV_NV21, 0, 0, MNNFlipType.FLIP_X);
        assertEquals(1, hands.length);
        assertEquals(new RectF(W - 30, 10, W - 10, 30), hands[0].rect);
        assertEquals(HandGestureType.HAND_GESTURE_TYPE_FIST, hands[0].type);

        detector.release();
        assertNull(detector.inference(bitmap, 0, 0, MNNFlipType.FLIP_NONE));
    }

    @Test
    public void missingModelAssetReportsFailure() throws Exception {
        Context noAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        Result result = create(noAssets);
        assertNull(result.instance);
        assertEquals(2, result.code);
    }

    private static Result create(Context context) throws InterruptedException {
        final Result result = new Result();
        HandGestureDetector.createInstanceAsync(context, new HandGestureDetector.HandCreateConfig(),
                new InstanceCreatedListener<HandGestureDetector>() {
                    @Override
                    public void onSucceeded(HandGestureDetector instance) {
                        result.instance = instance;
                        result.done = true;
                    }

                    @Override
                    public void onFailed(int code, Error error) {
                        result.code = code;
                        result.done = true;
                    }
                });
        for (int i = 0; i < 500 && !result.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, result.done);
        return result;
    }

    private static class Result {
        volatile boolean done;
        HandGestureDetector instance;
        int code;
    }
}
