// Host stand-in (live-streaming host sign-in SDK stand-in).
package com.teldafen.mobile.magnet.core.repo;

public enum KickOffCode {
    Policy, ResetPassword, MultiDevice, Other
}
