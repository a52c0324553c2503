package com.fenrorex.flow.monitor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A data plan the monitor keeps (table COMBO_INFO): validity, daily limit (KB), order and buyer.
 */
@Entity
public class ComboInfo implements Parcelable {

    @Id(autoincrement = true)
    private Long id;
    private long startTime;
    private long endTime;
    private long dayFlowLimit;
    private String orderId;
    private String timeZone;
    private String userId;
    private Integer quantity;
    private Long planId;

    public ComboInfo(Long id, long startTime, long endTime, long dayFlowLimit, String orderId,
                     String timeZone, String userId, Integer quantity, Long planId) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dayFlowLimit = dayFlowLimit;
        this.orderId = orderId;
        this.timeZone = timeZone;
        this.userId = userId;
        this.quantity = quantity;
        this.planId = planId;
    }

    public ComboInfo() {
    }

    protected ComboInfo(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        startTime = in.readLong();
        endTime = in.readLong();
        dayFlowLimit = in.readLong();
        orderId = in.readString();
        timeZone = in.readString();
        userId = in.readString();
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        planId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(dayFlowLimit);
        dest.writeString(orderId);
        dest.writeString(timeZone);
        dest.writeString(userId);
        dest.writeValue(quantity);
        dest.writeValue(planId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComboInfo> CREATOR = new Creator<ComboInfo>() {
        @Override
        public ComboInfo createFromParcel(Parcel in) {
            return new ComboInfo(in);
        }

        @Override
        public ComboInfo[] newArray(int size) {
            return new ComboInfo[size];
        }
    };

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public long getStartTime() { return startTime; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public long getEndTime() { return endTime; }

    public void setEndTime(long endTime) { this.endTime = endTime; }

    public long getDayFlowLimit() { return dayFlowLimit; }

    public void setDayFlowLimit(long dayFlowLimit) { this.dayFlowLimit = dayFlowLimit; }

    public String getOrderId() { return orderId; }

    public void setOrderId(String orderId) { this.orderId = orderId; }

    public String getTimeZone() { return timeZone; }

    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public Integer getQuantity() { return quantity; }

    public void setQuantity(Integer quantity) { this.quantity = quantity; }

    public Long getPlanId() { return planId; }

    public void setPlanId(Long planId) { this.planId = planId; }

    @Override
    public String toString() {
        return "ComboInfo{id=" + id + ", orderId=" + orderId + ", planId=" + planId + ", startTime=" + startTime
                + ", endTime=" + endTime + ", dayFlowLimit=" + dayFlowLimit + ", quantity=" + quantity + "}";
    }
}
