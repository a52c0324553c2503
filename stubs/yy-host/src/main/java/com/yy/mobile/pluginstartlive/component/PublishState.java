// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.pluginstartlive.component;

public enum PublishState {
    Idle, Pending, Publishing
}
