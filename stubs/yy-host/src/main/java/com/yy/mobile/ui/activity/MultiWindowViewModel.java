// Host stand-in (live-streaming host).
package com.yy.mobile.ui.activity;

/** Whether the screen is in multi-window mode. */
public class MultiWindowViewModel {
    public static volatile boolean IS_MULTIWINDOWMODEL;
}
