package com.fenrorex.bridge.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bought data plan as handed to the flow monitor: validity, daily limit, order and buyer.
 */
public class FlowComboParam implements Parcelable {

    private String userId;
    private Long agentsId;
    private Long dayLimit;
    private Long startTime;
    private Long endTime;
    private String imei;
    private Integer payType;
    private String planBizType;
    private Integer planSource;
    private Long planId;
    private Integer quantity;
    private String sn;
    private String timeZone;
    private String orderId;

    public FlowComboParam() {
    }

    protected FlowComboParam(Parcel in) {
        userId = in.readString();
        agentsId = (Long) in.readValue(Long.class.getClassLoader());
        dayLimit = (Long) in.readValue(Long.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        imei = in.readString();
        payType = (Integer) in.readValue(Integer.class.getClassLoader());
        planBizType = in.readString();
        planSource = (Integer) in.readValue(Integer.class.getClassLoader());
        planId = (Long) in.readValue(Long.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        sn = in.readString();
        timeZone = in.readString();
        orderId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeValue(agentsId);
        dest.writeValue(dayLimit);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeString(imei);
        dest.writeValue(payType);
        dest.writeString(planBizType);
        dest.writeValue(planSource);
        dest.writeValue(planId);
        dest.writeValue(quantity);
        dest.writeString(sn);
        dest.writeString(timeZone);
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlowComboParam> CREATOR = new Creator<FlowComboParam>() {
        @Override
        public FlowComboParam createFromParcel(Parcel in) {
            return new FlowComboParam(in);
        }

        @Override
        public FlowComboParam[] newArray(int size) {
            return new FlowComboParam[size];
        }
    };

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public Long getAgentsId() { return agentsId; }

    public void setAgentsId(Long agentsId) { this.agentsId = agentsId; }

    public Long getDayLimit() { return dayLimit; }

    public void setDayLimit(Long dayLimit) { this.dayLimit = dayLimit; }

    public Long getStartTime() { return startTime; }

    public void setStartTime(Long startTime) { this.startTime = startTime; }

    public Long getEndTime() { return endTime; }

    public void setEndTime(Long endTime) { this.endTime = endTime; }

    public String getImei() { return imei; }

    public void setImei(String imei) { this.imei = imei; }

    public Integer getPayType() { return payType; }

    public void setPayType(Integer payType) { this.payType = payType; }

    public String getPlanBizType() { return planBizType; }

    public void setPlanBizType(String planBizType) { this.planBizType = planBizType; }

    public Integer getPlanSource() { return planSource; }

    public void setPlanSource(Integer planSource) { this.planSource = planSource; }

    public Long getPlanId() { return planId; }

    public void setPlanId(Long planId) { this.planId = planId; }

    public Integer getQuantity() { return quantity; }

    public void setQuantity(Integer quantity) { this.quantity = quantity; }

    public String getSn() { return sn; }

    public void setSn(String sn) { this.sn = sn; }

    public String getTimeZone() { return timeZone; }

    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }

    public String getOrderId() { return orderId; }

    public void setOrderId(String orderId) { this.orderId = orderId; }

    @Override
    public String toString() {
        return "FlowComboParam{orderId=" + orderId + ", planId=" + planId + ", startTime=" + startTime
                + ", endTime=" + endTime + ", dayLimit=" + dayLimit + ", quantity=" + quantity + "}";
    }
}
