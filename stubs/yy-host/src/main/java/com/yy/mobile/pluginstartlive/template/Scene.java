// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.pluginstartlive.template;

public enum Scene {
    Preview, FormalLive, LiveEnd
}
