// Host stand-in (live-streaming host).
package com.yymobile.core.noble;

import java.util.HashMap;

/** The noble entry broadcast of the login user, kept until a marquee shows it. */
public class NNobleEnterBroadCastEntity {
    public String nick;
    public int nobleType;
    public boolean isRead;
    public HashMap<String, String> extendInfo = new HashMap<>();
}
