package com.fenrorex.universal.entity.push;

/**
 * Device information reported to the backend.
 */
public class ReportInfo {
    private String bluetooth;
    private String productModel;
    private String uuid;
    private String IMEI;
    private String IMEI2;
    private String deviceName;
    private String serialNumber;
    private int uniqueIdentification;
    private String wiredMac;
    private String wirelessMac;

    public String getBluetooth() { return bluetooth; }
    public void setBluetooth(String bluetooth) { this.bluetooth = bluetooth; }
    public String getProductModel() { return productModel; }
    public void setProductModel(String productModel) { this.productModel = productModel; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getIMEI() { return IMEI; }
    public void setIMEI(String IMEI) { this.IMEI = IMEI; }
    public String getIMEI2() { return IMEI2; }
    public void setIMEI2(String IMEI2) { this.IMEI2 = IMEI2; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public int getUniqueIdentification() { return uniqueIdentification; }
    public void setUniqueIdentification(int uniqueIdentification) { this.uniqueIdentification = uniqueIdentification; }
    public String getWiredMac() { return wiredMac; }
    public void setWiredMac(String wiredMac) { this.wiredMac = wiredMac; }
    public String getWirelessMac() { return wirelessMac; }
    public void setWirelessMac(String wirelessMac) { this.wirelessMac = wirelessMac; }
}
