// Host stand-in (live-streaming host).
package com.yymobile.core.mobilelive;

public enum MobileLiveType {
    NOT_LIVING, MOBILE_LIVE, PC_LIVE
}
