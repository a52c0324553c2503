package com.fenrorex.globalsurf.entity.response;

/**
 * One function plan of the catalogue.
 */
public class SearchFunctionComboResp {

    private long tid;
    private String planName;
    private long amount;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
