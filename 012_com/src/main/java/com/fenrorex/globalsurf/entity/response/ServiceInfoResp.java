package com.fenrorex.globalsurf.entity.response;

/**
 * Customer-service contact shown on the rental screens.
 */
public class ServiceInfoResp {

    private String details;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
