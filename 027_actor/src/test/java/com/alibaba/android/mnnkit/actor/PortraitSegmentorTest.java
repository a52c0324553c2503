package com.alibaba.android.mnnkit.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.android.mnnkit.entity.MNNCVImageFormat;
import com.alibaba.android.mnnkit.entity.MNNFlipType;
import com.alibaba.android.mnnkit.intf.InstanceCreatedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PortraitSegmentorTest {
    private static final int SIDE = 96;

    /** Creates the segmentor (model from assets), then masks a figure in the left half of a Bitmap and of a mirrored RGBA frame. */
    @Test
    public void masksPortraitInBitmapAndFrame() throws Exception {
        Result result = create(RuntimeEnvironment.getApplication());
        PortraitSegmentor segmentor = result.instance;

        int[] pixels = new int[SIDE * SIDE];
        byte[] rgba = new byte[SIDE * SIDE * 4];
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                boolean figure = x < SIDE / 2 && y >= SIDE / 4 && y < SIDE * 3 / 4;
                pixels[y * SIDE + x] = figure ? 0xffffffff : 0xff000000;
                for (int c = 0; c < 3; c++) {
                    rgba[(y * SIDE + x) * 4 + c] = (byte) (figure ? 255 : 0);
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, SIDE, SIDE, Bitmap.Config.ARGB_8888);
        float[] mask = segmentor.inference(bitmap, MNNFlipType.FLIP_NONE);
        assertEquals(288 * 288, mask.length);
        assertEquals(1f, mask[144 * 288 + 50], 0f);
        assertEquals(0f, mask[144 * 288 + 200], 0f);
        assertEquals(0f, mask[20 * 288 + 50], 0f);

        mask = segmentor.inference(rgba, SIDE, SIDE, MNNCVImageFormat.RGBA, 0, MNNFlipType.FLIP_X);
        assertEquals(0f, mask[144 * 288 + 50], 0f);
        assertEquals(1f, mask[144 * 288 + 200], 0f);

        segmentor.release();
        assertNull(segmentor.inference(bitmap, MNNFlipType.FLIP_NONE));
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
        PortraitSegmentor.createInstanceAsync(context, new InstanceCreatedListener<PortraitSegmentor>() {
            @Override
            public void onSucceeded(PortraitSegmentor instance) {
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
        PortraitSegmentor instance;
        int code;
    }
}
