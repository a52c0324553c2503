// Host stand-in (live-streaming host).
package com.yymobile.core.profile;

/** A user's profile in the ent service. */
public class EntUserInfo {
    public long uid;
    public int userType;
    public String nickName = "";
    public String iconUrl = "";
}
