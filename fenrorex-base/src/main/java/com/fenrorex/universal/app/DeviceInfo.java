package com.fenrorex.universal.app;

/**
 * The device's push registration, built fluently and handed to Framework.initFramework.
 */
public class DeviceInfo {

    private String pushUrl;
    private String pushAccount;
    private String pushDevid;
    private String pushTags;
    private boolean supportBpush;
    private int onlyMarkType;
    private String identification;
    private int devType;
    private boolean autoUpdateConfig;

    public DeviceInfo setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
        return this;
    }

    public DeviceInfo setPushAccount(String pushAccount) {
        this.pushAccount = pushAccount;
        return this;
    }

    public DeviceInfo setPushDevid(String pushDevid) {
        this.pushDevid = pushDevid;
        return this;
    }

    public DeviceInfo setPushTags(String pushTags) {
        this.pushTags = pushTags;
        return this;
    }

    public DeviceInfo setSupportBpush(boolean supportBpush) {
        this.supportBpush = supportBpush;
        return this;
    }

    /** 1: the device is known by its id only; 0: by its UUID. */
    public DeviceInfo setOnlyMarkType(int onlyMarkType) {
        this.onlyMarkType = onlyMarkType;
        return this;
    }

    public DeviceInfo setIdentification(String identification) {
        this.identification = identification;
        return this;
    }

    public DeviceInfo setDevType(int devType) {
        this.devType = devType;
        return this;
    }

    public void setAutoUpdateConfig(boolean autoUpdateConfig) {
        this.autoUpdateConfig = autoUpdateConfig;
    }

    public boolean getAutoUpdateConfig() {
        return autoUpdateConfig;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getPushTags() {
        return pushTags;
    }

    public int getDevType() {
        return devType;
    }

    /** The id the push server knows this device by: the device id for mark type 1, else the account (UUID). */
    public String getMark() {
        return onlyMarkType == 1 ? pushDevid : pushAccount;
    }
}
