package com.fenrorex.callcentercommon.entity.analysisbody;

/**
 * The call-centre account's balance (getbalance).
 */
public class Balamce {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
