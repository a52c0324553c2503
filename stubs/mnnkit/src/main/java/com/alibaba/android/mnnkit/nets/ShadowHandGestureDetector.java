// Stand-in for the native hand gesture nets of the vision engine (Robolectric shadow of HandGestureDetector's native methods).
package com.alibaba.android.mnnkit.nets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A hand is a connected region of pixels that stand out from the background (the border's median
 * luminance). Its box is the region's bounds; its gesture follows the region's shape: tall and thin
 * is an index finger, a compact blob a fist, a sparse one an open hand, anything else "other".
 * The score is the share of the box the region fills.
 */
@Implements(className = "com.alibaba.android.mnnkit.actor.HandGestureDetector", isInAndroidSdk = false)
public class ShadowHandGestureDetector {
    private static final String REPORT = "com.alibaba.android.mnnkit.entity.HandGestureDetectionReport";
    private static final int CONTRAST = 40;

    @Implementation
    protected static long nativeCreateFrom(String handDetectModel, String handTrackModel, String gestureModel,
                                           int mode, int maxNum) {
        return maxNum <= 0 ? 0L : Nets.open(maxNum, handDetectModel, handTrackModel, gestureModel);
    }

    @Implementation
    protected static Object nativeHandGestureDetect(long nativePtr, byte[] originImage, int format, int width,
                                                    int height, int iw, int ow, int flip) {
        return detect(nativePtr, Frame.fromBytes(originImage, format, width, height), iw, ow, flip);
    }

    @Implementation
    protected static Object nativeHandGestureDetect(long nativePtr, int[] image, int width, int height,
                                                    int iw, int ow, int flip) {
        return detect(nativePtr, Frame.fromArgb(image, width, height), iw, ow, flip);
    }

    @Implementation
    protected static void nativeRelease(long nativePtr) {
        Nets.release(nativePtr);
    }

    private static Object detect(long ptr, Frame input, int iw, int ow, int flip) {
        Integer maxNum = (Integer) Nets.get(ptr);
        if (maxNum == null) {
            return null;
        }
        Frame f = input.rotate(iw).flip(flip);
        int w = f.width;
        int h = f.height;
        int bg = f.background();
        boolean[] seen = new boolean[w * h];
        int minArea = Math.max(1, w * h / 400);
        List<float[]> hands = new ArrayList<>();  // {category, score, left, top, right, bottom, area}
        int[] stack = new int[w * h];
        for (int start = 0; start < w * h; start++) {
            if (seen[start] || Math.abs(f.luma[start] - bg) <= CONTRAST) {
                continue;
            }
            int l = w, t = h, r = -1, b = -1, area = 0, top = 0;
            seen[start] = true;
            stack[top++] = start;
            while (top > 0) {
                int p = stack[--top];
                int x = p % w;
                int y = p / w;
                area++;
                l = Math.min(l, x); r = Math.max(r, x); t = Math.min(t, y); b = Math.max(b, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && !seen[q] && Math.abs(f.luma[q] - bg) > CONTRAST) {
                        seen[q] = true;
                        stack[top++] = q;
                    }
                }
            }
            if (area < minArea) {
                continue;
            }
            int bw = r - l + 1;
            int bh = b - t + 1;
            float fill = area / (float) (bw * bh);
            int category = bh > 2 * bw ? 2 : fill >= 0.85f ? 3 : fill < 0.5f ? 1 : 5;
            hands.add(new float[]{category, fill, l, t, r + 1, b + 1, area});
        }
        hands.sort((a, c) -> Float.compare(c[6], a[6]));
        int n = Math.min(hands.size(), maxNum);
        try {
            Class<?> cls = Class.forName(REPORT, true, ShadowHandGestureDetector.class.getClassLoader());
            Constructor<?> ctor = cls.getConstructor(int.class, float.class, int.class,
                    float.class, float.class, float.class, float.class);
            Object reports = Array.newInstance(cls, n);
            for (int i = 0; i < n; i++) {
                float[] hd = hands.get(i);
                float[] box = rotateBox(hd[2], hd[3], hd[4], hd[5], w, h, ow);
                Array.set(reports, i, ctor.newInstance((int) hd[0], hd[1], i, box[0], box[1], box[2], box[3]));
            }
            return reports;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The box in a w x h frame, expressed in that frame turned clockwise by angle. */
    private static float[] rotateBox(float l, float t, float r, float b, int w, int h, int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 90: return new float[]{h - b, l, h - t, r};
            case 180: return new float[]{w - r, h - b, w - l, h - t};
            case 270: return new float[]{t, w - r, b, w - l};
            default: return new float[]{l, t, r, b};
        }
    }
}
