package com.fenrorex.moui.common.constant;

/**
 * Settings of the push (XMPP) server. Host and port are read at start from the system properties
 * moui.xmpp.host and moui.xmpp.port; by default the server runs on this machine.
 */
public class Constants {

    public static final String SERVER_HOST = System.getProperty("moui.xmpp.host", "127.0.0.1");

    public static final int SERVER_PORT = Integer.getInteger("moui.xmpp.port", 5222);

    /** Resource name this device logs in with. */
    public static final String LOGIN_RESOURCE = "moui";
}
