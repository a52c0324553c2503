// Stand-in for the vision engine core: pixel layouts of a byte[] frame.
package com.alibaba.android.mnnkit.entity;

public enum MNNCVImageFormat {
    RGBA(0),
    RGB(1),
    BGR(2),
    GRAY(3),
    BGRA(4),
    YUV_NV21(11),
    YUV_NV12(12);

    public final int format;

    MNNCVImageFormat(int format) {
        this.format = format;
    }
}
