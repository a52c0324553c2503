// Host stand-in (live-streaming host): config data: pages shown immersive.
package com.yy.mobile.config;

import java.util.List;

public class ImmersionWhiteList {
    public List<String> pages;
}
