package com.fenrorex.globalsurf.entity;

/**
 * A bought data plan stored on the device: its validity, device serial and order.
 */
public class FlowComboEntity {

    private Long id;
    private Long startTime;
    private Long endTime;
    private String sn;
    private String orderId;

    public FlowComboEntity() {
    }

    public FlowComboEntity(Long id, Long startTime, Long endTime, String sn, String orderId) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sn = sn;
        this.orderId = orderId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
