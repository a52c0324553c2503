package com.fenrorex.bridge.sim;

/**
 * One SIM card as the SIM manager lists it: subscription and slot, identity, and whether it is
 * the cloud SIM and the default data SIM.
 */
public class SIMInfo {
    private String displayName;
    private int subId = -1;
    private int slotId = -1;
    private String imsi;
    private String imei;
    private boolean defaultData;
    private boolean cloudSIM;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public int getSubId() { return subId; }
    public void setSubId(int subId) { this.subId = subId; }
    public int getSlotId() { return slotId; }
    public void setSlotId(int slotId) { this.slotId = slotId; }
    public String getImsi() { return imsi; }
    public void setImsi(String imsi) { this.imsi = imsi; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public boolean isDefaultData() { return defaultData; }
    public void setDefaultData(boolean defaultData) { this.defaultData = defaultData; }
    public boolean isCloudSIM() { return cloudSIM; }
    public void setCloudSIM(boolean cloudSIM) { this.cloudSIM = cloudSIM; }
}
