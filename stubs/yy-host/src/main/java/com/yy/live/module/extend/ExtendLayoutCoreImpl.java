// Host stand-in (live-streaming host).
package com.yy.live.module.extend;

public class ExtendLayoutCoreImpl implements IExtendLayoutCore {
    private volatile boolean show;

    public void setExtendLayoutShow(boolean show) {
        this.show = show;
    }

    public boolean isExtendLayoutShow() {
        return show;
    }
}
