package com.fenrorex.callcentercommon.entity.analysisbody;

/**
 * Parameters of a call the server has granted (getcallparameter): its id and the line number to dial.
 */
public class CallInfoBody {
    private String cid;
    private String number;

    public String getCid() {
        return cid;
    }

    public String getNumber() {
        return number;
    }
}
