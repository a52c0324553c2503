// Host stand-in (live-streaming host).
package com.yymobile.core.gift;

/** Asks the live room to open the gift panel. */
public class ShowGiftCompoentEventArgs {
    private final boolean landscape;

    public ShowGiftCompoentEventArgs(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isLandscape() {
        return landscape;
    }
}
