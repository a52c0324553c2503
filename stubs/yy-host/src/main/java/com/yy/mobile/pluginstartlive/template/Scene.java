// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.template;

public enum Scene {
    Preview, FormalLive, LiveEnd
}
