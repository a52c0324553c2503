package com.fenrorex.callcentercommon.push;

/**
 * Base of a screen's presenter: from the moment it is made it hears every call-centre packet
 * (as long as something holds it).
 */
public abstract class BasePost implements CCPushModel.IPushOCallback {

    public BasePost() {
        CCPushModel.getInstance().addListener(this);
    }
}
