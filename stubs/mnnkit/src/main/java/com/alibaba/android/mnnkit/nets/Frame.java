// Stand-in for the vision engine's native nets: an input frame as a luminance grid, turned upright before a net reads it.
package com.alibaba.android.mnnkit.nets;

final class Frame {
    final int width;
    final int height;
    /** Luminance 0..255, row after row. */
    final int[] luma;

    private Frame(int width, int height, int[] luma) {
        this.width = width;
        this.height = height;
        this.luma = luma;
    }

    static Frame fromArgb(int[] pixels, int width, int height) {
        int[] l = new int[width * height];
        for (int i = 0; i < l.length; i++) {
            int p = pixels[i];
            l[i] = luma((p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff);
        }
        return new Frame(width, height, l);
    }

    /** format: the code of an MNNCVImageFormat; YUV frames are read from their Y plane. */
    static Frame fromBytes(byte[] data, int format, int width, int height) {
        int[] l = new int[width * height];
        int step;
        int r;
        int b;
        switch (format) {
            case 0: step = 4; r = 0; b = 2; break;   // RGBA
            case 1: step = 3; r = 0; b = 2; break;   // RGB
            case 2: step = 3; r = 2; b = 0; break;   // BGR
            case 4: step = 4; r = 2; b = 0; break;   // BGRA
            case 3: case 11: case 12: step = 1; r = 0; b = 0; break;  // GRAY, NV21, NV12
            default: throw new IllegalArgumentException("unsupported image format " + format);
        }
        for (int i = 0; i < l.length; i++) {
            int o = i * step;
            l[i] = step == 1 ? data[o] & 0xff
                    : luma(data[o + r] & 0xff, data[o + 1] & 0xff, data[o + b] & 0xff);
        }
        return new Frame(width, height, l);
    }

    private static int luma(int r, int g, int b) {
        return (77 * r + 150 * g + 29 * b) >> 8;
    }

    /** Turns the frame clockwise by angle (0, 90, 180 or 270 degrees). */
    Frame rotate(int angle) {
        int a = ((angle % 360) + 360) % 360;
        if (a == 0) {
            return this;
        }
        boolean swap = a == 90 || a == 270;
        int w = swap ? height : width;
        int h = swap ? width : height;
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sx = a == 90 ? y : a == 180 ? width - 1 - x : width - 1 - y;
                int sy = a == 90 ? height - 1 - x : a == 180 ? height - 1 - y : x;
                out[y * w + x] = luma[sy * width + sx];
            }
        }
        return new Frame(w, h, out);
    }

    /** flip: the code of an MNNFlipType (1 mirrors left-right, 2 top-bottom, 3 both). */
    Frame flip(int flip) {
        if ((flip & 3) == 0) {
            return this;
        }
        int[] out = new int[luma.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sx = (flip & 1) != 0 ? width - 1 - x : x;
                int sy = (flip & 2) != 0 ? height - 1 - y : y;
                out[y * width + x] = luma[sy * width + sx];
            }
        }
        return new Frame(width, height, out);
    }

    /** Median luminance of the border pixels, taken as the background level. */
    int background() {
        int[] histogram = new int[256];
        int n = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                    histogram[luma[y * width + x]]++;
                    n++;
                }
            }
        }
        int level = 0;
        int seen = histogram[0];
        while (seen * 2 < n) {
            seen += histogram[++level];
        }
        return level;
    }
}
