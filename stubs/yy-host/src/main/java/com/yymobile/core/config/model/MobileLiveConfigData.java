// Host stand-in (live-streaming host).
package com.yymobile.core.config.model;

public class MobileLiveConfigData {
    public boolean showFeedback = true;
}
