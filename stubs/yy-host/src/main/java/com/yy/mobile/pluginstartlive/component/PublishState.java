// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.component;

public enum PublishState {
    Idle, Pending, Publishing
}
