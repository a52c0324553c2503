// Host stand-in (live-streaming host).
package com.yymobile.core.channel;

public class AdminInfo {
    public long uid;
    public long admin;
    public int role;
    /** The role before the latest change. */
    public int preRole;
    public String userName = "";
}
