// Host stand-in (live-streaming host host stand-in).
package com.yymobile.core.config.model;

public class MobileLiveConfigData {
    public boolean showFeedback = true;
}
