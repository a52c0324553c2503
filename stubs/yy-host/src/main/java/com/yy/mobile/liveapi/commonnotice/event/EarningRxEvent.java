// Host stand-in (live-streaming host).
package com.yy.mobile.liveapi.commonnotice.event;

import android.graphics.Rect;

import java.util.HashMap;

public class EarningRxEvent {
    private final HashMap<String, String> extendInfo = new HashMap<>();
    private Rect rect = new Rect();

    public HashMap<String, String> getExtendInfo() {
        return extendInfo;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
