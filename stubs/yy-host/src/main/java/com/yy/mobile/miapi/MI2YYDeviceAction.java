// Host stand-in (live-streaming host).
package com.yy.mobile.miapi;

/** What the Xiaomi host asks of this app about the device. */
public interface MI2YYDeviceAction {
    String getHdid();
}
