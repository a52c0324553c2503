// Host stand-in (live-streaming host).
package com.yymobile.core.media;

public enum LiveConfigType {
    Normal, CrossLianMai, LianMai
}
