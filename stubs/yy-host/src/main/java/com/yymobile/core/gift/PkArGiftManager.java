// Host stand-in (live-streaming host).
package com.yymobile.core.gift;

public interface PkArGiftManager {
    enum PkArType {
        NONE, BANDAID_SHOW_1, BANDAID_SHOW_2, BANDAID_SHOW_3, BANDAID_FADE_1, BANDAID_FADE_2, BANDAID_FADE_3,
        MVP_SHOW_0, MVP_SHOW_1, MVP_SHOW_2, MVP_SHOW_3, MVP_FADE_0, MVP_FADE_1, MVP_FADE_2, MVP_FADE_3,
        CHIJI_SHOW, CHIJI_FADE, CRY, CROWN, SHENYOU
    }

    void showARGiftOnce(PkArType type, int grade);

    void hideARGiftFade(PkArType type, int grade);

    void showARGiftLongTime(PkArType type, int grade);

    void clearAllArGift();

    void clearArEffect(PkArType type);
}
