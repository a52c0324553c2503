// Host stand-in (live-streaming host): how big an image loads.
package com.yy.mobile.image;

public class ImageConfig {
    public final float sizeMultiplier;

    public ImageConfig(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
    }

    public static ImageConfig defaultImageConfig() {
        return new ImageConfig(1f);
    }

    public static ImageConfig bigImageConfig() {
        return new ImageConfig(1f);
    }

    public static ImageConfig smallImageConfig() {
        return new ImageConfig(0.5f);
    }
}
