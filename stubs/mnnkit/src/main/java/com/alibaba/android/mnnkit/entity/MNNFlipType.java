// Stand-in for the vision engine core: mirroring applied to an input frame.
package com.alibaba.android.mnnkit.entity;

public enum MNNFlipType {
    FLIP_NONE(0),
    FLIP_X(1),
    FLIP_Y(2),
    FLIP_XY(3);

    public final int type;

    MNNFlipType(int type) {
        this.type = type;
    }
}
