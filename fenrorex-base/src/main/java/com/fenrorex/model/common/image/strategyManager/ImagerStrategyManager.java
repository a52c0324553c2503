package com.fenrorex.model.common.image.strategyManager;

/**
 * Shared settings of image loading: the placeholder shown while an image loads.
 */
public final class ImagerStrategyManager {

    private static final ImagerStrategyManager INSTANCE = new ImagerStrategyManager();

    private int imageHolder;

    private ImagerStrategyManager() {
    }

    public static ImagerStrategyManager newInstance() {
        return INSTANCE;
    }

    public ImagerStrategyManager setImageHolder(int resId) {
        this.imageHolder = resId;
        return this;
    }

    public int getImageHolder() {
        return imageHolder;
    }
}
