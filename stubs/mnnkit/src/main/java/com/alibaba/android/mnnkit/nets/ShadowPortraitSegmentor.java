// Stand-in for the native portrait segmentation net of the vision engine (Robolectric shadow of PortraitSegmentor's native methods).
package com.alibaba.android.mnnkit.nets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The mask is the upright frame scaled to 288x288; a cell's value grows from 0 to 1 as its pixel
 * stands out from the background (the median luminance of the border) by 16 to 64 luminance levels.
 */
@Implements(className = "com.alibaba.android.mnnkit.actor.PortraitSegmentor", isInAndroidSdk = false)
public class ShadowPortraitSegmentor {
    private static final int SIZE = 288;

    @Implementation
    protected static long nativeCreateFrom(String modelPath) {
        return Nets.open(SIZE, modelPath);
    }

    @Implementation
    protected static int nativePortraitDetect(long ptr, byte[] imageData, int width, int height, int imageFormat,
                                              int orientation, int outputOrientation, int flipType, float[] mask) {
        return segment(ptr, Frame.fromBytes(imageData, imageFormat, width, height),
                orientation, outputOrientation, flipType, mask);
    }

    @Implementation
    protected static int nativePortraitDetectBitmap(long ptr, int[] pixels, int width, int height, int orientation,
                                                    int outputOrientation, int flipType, float[] mask) {
        return segment(ptr, Frame.fromArgb(pixels, width, height), orientation, outputOrientation, flipType, mask);
    }

    @Implementation
    protected static void nativeRelease(long ptr) {
        Nets.release(ptr);
    }

    private static int segment(long ptr, Frame input, int orientation, int outputOrientation, int flip,
                               float[] mask) {
        if (Nets.get(ptr) == null || mask == null || mask.length < SIZE * SIZE) {
            return -1;
        }
        Frame f = input.rotate(orientation).flip(flip).rotate(outputOrientation);
        int bg = f.background();
        for (int v = 0; v < SIZE; v++) {
            for (int u = 0; u < SIZE; u++) {
                int d = Math.abs(f.luma[(v * f.height / SIZE) * f.width + u * f.width / SIZE] - bg);
                mask[v * SIZE + u] = Math.max(0f, Math.min(1f, (d - 16) / 48f));
            }
        }
        return 0;
    }
}
