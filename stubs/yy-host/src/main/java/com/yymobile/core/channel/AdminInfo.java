// Host stand-in (live-streaming host host stand-in).
package com.yymobile.core.channel;

public class AdminInfo {
    public long uid;
    public long admin;
    public int role;
    public String userName = "";
}
