package com.fenrorex.upgrade.entity;

/**
 * The backend's answer to an update check: the newest version, where to fetch it, its size and
 * checksum, whether it is forced (1) and its type (1 system/app, 0 firmware).
 */
public class UpgradeReply {
    private String versionName;
    private int versionCode;
    private String url;
    private long packageSize;
    private String md5;
    private int forces;
    private int firmwareType;
    private String description;

    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public long getPackageSize() { return packageSize; }
    public void setPackageSize(long packageSize) { this.packageSize = packageSize; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public int getForces() { return forces; }
    public void setForces(int forces) { this.forces = forces; }
    public int getFirmwareType() { return firmwareType; }
    public void setFirmwareType(int firmwareType) { this.firmwareType = firmwareType; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
