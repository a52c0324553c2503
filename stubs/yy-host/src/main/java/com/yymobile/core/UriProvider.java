// Host stand-in (live-streaming host).
package com.yymobile.core;

/** Addresses of the host's web pages; each can be set through a system property. */
public class UriProvider {
    public static String ENCOURAGE_GIFT_CONFIG_XIAOMI = System.getProperty("yy.host.encourageGiftUrl", "http://localhost/encouragegift/xiaomi");
    public static String PROCY_URL = System.getProperty("yy.host.procyUrl", "http://localhost/policy");
    public static String SAFE_CENTER_VIOLATION_QUERY = System.getProperty("yy.host.violationUrl", "http://localhost/safecenter/violation");
    public static String FEEDBACK_URL = System.getProperty("yy.host.feedbackUrl", "http://localhost/feedback");
    public static String QUERY_YY_COMMAND_FROM_SID = System.getProperty("yy.host.yyCommandUrl", "http://127.0.0.1:18015/yycommand/query");
}
