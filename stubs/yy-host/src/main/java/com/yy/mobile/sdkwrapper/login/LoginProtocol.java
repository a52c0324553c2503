// Host stand-in (live-streaming host).
package com.yy.mobile.sdkwrapper.login;

import com.teldafen.mobile.magnet.southpole.Magnet;

/** Tickets of the login SDK for web pages. */
public class LoginProtocol {
    public static class Factory {
        private static final LoginProtocol INSTANCE = new LoginProtocol();

        public static LoginProtocol get() {
            return INSTANCE;
        }
    }

    public String getOTP(String appId) {
        return Magnet.otp(appId);
    }

    public String getWebToken() {
        return Magnet.INSTANCE.getWebToken();
    }

    public String getDeviceData() {
        return "android";
    }
}
