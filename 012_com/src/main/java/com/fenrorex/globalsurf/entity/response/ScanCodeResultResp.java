package com.fenrorex.globalsurf.entity.response;

/**
 * Lease state of the device after its QR code was scanned (13 leasing, 14 not unlocked ...).
 */
public class ScanCodeResultResp {

    private long deviceStatus;
    private String deviceid;
    private String channelLeaseid;

    public long getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(long deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getChannelLeaseid() {
        return channelLeaseid;
    }

    public void setChannelLeaseid(String channelLeaseid) {
        this.channelLeaseid = channelLeaseid;
    }
}
