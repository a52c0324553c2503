/*
 * Carries a device's rent state: device and channel ids, product model, status values and creation
 * details, each behind a getter and setter pair. No method does more than read or write its own
 * field, so a field that is never set keeps Java's default: 0.0 for the doubles and null for the
 * strings.
 */
package com.fenrorex.globalsurf.entity.response;

public class CheckRentStateResp {

    /**
     * Used as written in the accessor names getChannelDeveicid and setChannelDeveicid, so a rename
     * changes that pair too.
     */
    private double channelDeveicid;
    private double channelid;
    private String deviceid;
    private String productModel;
    /**
     * Stored as a double, so a status of 2 reads back as 2.0, and String.valueOf on it gives
     * "2.0", not "2"; compare it numerically.
     */
    private double deviceStatus;
    private double cooperationMode;
    private String channelLeaseid;
    private double statusInfo;
    /**
     * Kept as text; nothing here parses it into a date.
     */
    private String createtime;
    private String createby;

    public double getChannelDeveicid() {
        return channelDeveicid;
    }

    public void setChannelDeveicid(double channelDeveicid) {
        this.channelDeveicid = channelDeveicid;
    }

    public double getChannelid() {
        return channelid;
    }

    public void setChannelid(double channelid) {
        this.channelid = channelid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public double getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(double deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public double getCooperationMode() {
        return cooperationMode;
    }

    public void setCooperationMode(double cooperationMode) {
        this.cooperationMode = cooperationMode;
    }

    public String getChannelLeaseid() {
        return channelLeaseid;
    }

    public void setChannelLeaseid(String channelLeaseid) {
        this.channelLeaseid = channelLeaseid;
    }

    public double getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(double statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

}
