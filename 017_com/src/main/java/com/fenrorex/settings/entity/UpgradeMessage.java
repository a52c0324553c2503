package com.fenrorex.settings.entity;

/**
 * EventBus message about an update: a check or download failed, or the update was cancelled.
 */
public class UpgradeMessage {
    public static final String MSGCODE_ERROR = "error";
    public static final String MSGCODE_CANCELUPGRADE = "cancel_upgrade";

    private final String msgcode;

    public UpgradeMessage(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsgcode() { return msgcode; }
}
