// Host stand-in (live-streaming host).
package com.yymobile.core.user;

public class UserInfo {
    public long userId;
    public String nickName;
    public String iconUrl_144_144;
    public Gender gender = Gender.Unknown;

    public UserInfo() {
    }

    public UserInfo(long userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }
}
