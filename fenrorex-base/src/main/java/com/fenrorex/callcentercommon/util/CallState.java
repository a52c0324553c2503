package com.fenrorex.callcentercommon.util;

/**
 * Where the call centre's one call stands: idle, asked for (call parameters requested), or placed.
 */
public class CallState {

    public static final int IDLE = 0;
    public static final int REGISTERED = 1;
    public static final int CALLING = 2;

    public static volatile int callState = IDLE;
}
