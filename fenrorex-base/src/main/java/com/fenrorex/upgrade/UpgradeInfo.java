package com.fenrorex.upgrade;

/**
 * A downloaded update package: its name, local path, version, checksum, whether it is forced, its
 * type (1 system/app, 0 firmware) and its description.
 */
public class UpgradeInfo {
    private String packetName;
    private String packetPath;
    private String version;
    private String md5;
    private boolean force;
    private int packetType;
    private String description;

    public UpgradeInfo(String packetName, String packetPath, String version, String md5, boolean force,
                       int packetType, String description) {
        this.packetName = packetName;
        this.packetPath = packetPath;
        this.version = version;
        this.md5 = md5;
        this.force = force;
        this.packetType = packetType;
        this.description = description;
    }

    public String getPacketName() { return packetName; }
    public String getPacketPath() { return packetPath; }
    public void setPacketPath(String packetPath) { this.packetPath = packetPath; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getMd5() { return md5; }
    public boolean getForce() { return force; }
    public void setForce(boolean force) { this.force = force; }
    public int getPacketType() { return packetType; }
    public void setPacketType(int packetType) { this.packetType = packetType; }
    public String getDescription() { return description; }

    @Override
    public String toString() {
        return "UpgradeInfo{" + packetName + ", " + packetPath + ", " + version + ", force=" + force
                + ", type=" + packetType + "}";
    }
}
