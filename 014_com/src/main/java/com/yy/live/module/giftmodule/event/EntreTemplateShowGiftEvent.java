/*
 * Carries four boolean flags that are fixed in the constructor and only read back through getters.
 */
package com.yy.live.module.giftmodule.event;

public class EntreTemplateShowGiftEvent {
    private boolean isTalentScout;
    private boolean isShow;//显示还是隐藏
    private boolean isAnimation;
    private boolean loadBagFirst;

    /**
     * There are no setters, so a subscriber sees exactly the four values the sender passed here.
     */
    public EntreTemplateShowGiftEvent(boolean isTalentScout, boolean isShow, boolean isAnimation, boolean loadBagFirst) {
        this.isTalentScout = isTalentScout;
        this.isShow = isShow;
        this.isAnimation = isAnimation;
        this.loadBagFirst = loadBagFirst;
    }

    public boolean isTalentScout() {
        return isTalentScout;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    public boolean isLoadBagFirst() {
        return loadBagFirst;
    }
}
