// Host stand-in (live-streaming host).
package com.yy.mobile.ui.gift.core;

public interface IGiftUICore {
    boolean isGiftComponentShow();
}
