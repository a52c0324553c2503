// Host stand-in (live-streaming host).
package com.yymobile.core;

/** Address of the account server's phone-binding query; set through a system property. */
public class UrlSettings {
    public static String UDB_PHONE_BIND_STATE_URL = System.getProperty("yy.udb.url", "http://127.0.0.1:18009") + "/phone/bindstate";
}
