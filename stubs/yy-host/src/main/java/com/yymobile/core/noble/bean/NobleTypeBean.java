// Host stand-in (live-streaming host).
package com.yymobile.core.noble.bean;

public class NobleTypeBean {
    public int isOldNoble;
    public int oldNobleStatus;
}
