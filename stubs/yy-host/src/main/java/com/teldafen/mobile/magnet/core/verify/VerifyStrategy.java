// Host stand-in (live-streaming host sign-in SDK stand-in).
package com.teldafen.mobile.magnet.core.verify;

/** Kinds of second-step verification the login server may ask for. */
public enum VerifyStrategy {
    PICCODE, HWTOKEN, SLIDE, MOBTOKEN, SMSCODE, SMS_UP
}
