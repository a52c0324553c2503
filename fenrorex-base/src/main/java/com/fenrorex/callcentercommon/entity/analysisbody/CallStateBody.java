package com.fenrorex.callcentercommon.entity.analysisbody;

/**
 * The server's view of a call (upstate): state (1 dialling, 2 talking, 3 ended), the state the request reported, the seconds the balance still buys and the cost so far.
 */
public class CallStateBody {
    private String state;
    private String requestState;
    private long remainder;
    private String monetary;

    public String getState() {
        return state;
    }

    public String getRequestState() {
        return requestState;
    }

    public long getRemainder() {
        return remainder;
    }

    public String getMonetary() {
        return monetary;
    }
}
