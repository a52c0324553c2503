// Host stand-in (live-streaming host).
package com.yy.mobile.miapi;

/** What the Xiaomi host asks of this app about earning (gifts). */
public interface MI2YYEarningAction {
    void showGiftComponent();
}
