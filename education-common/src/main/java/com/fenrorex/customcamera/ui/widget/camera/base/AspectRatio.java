package com.fenrorex.customcamera.ui.widget.camera.base;

/** A width:height ratio. */
public final class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    /** x / y. */
    public float toFloat() {
        return y == 0 ? 0 : (float) x / y;
    }

    @Override
    public String toString() {
        return x + ":" + y;
    }
}
