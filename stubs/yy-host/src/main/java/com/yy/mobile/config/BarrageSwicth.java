// Host stand-in (live-streaming host): config data: barrage on/off.
package com.yy.mobile.config;

public class BarrageSwicth {
    public boolean open;
}
