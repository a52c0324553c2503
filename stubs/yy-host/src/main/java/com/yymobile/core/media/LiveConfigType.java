// Host stand-in (live-streaming host host stand-in).
package com.yymobile.core.media;

public enum LiveConfigType {
    Normal, CrossLianMai, LianMai
}
