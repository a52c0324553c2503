// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.lianmai.core;

public class LianmaiVideoLayoutData {
    public final float ratio;
    public final int size;

    public LianmaiVideoLayoutData(float ratio, int size) {
        this.ratio = ratio;
        this.size = size;
    }
}
