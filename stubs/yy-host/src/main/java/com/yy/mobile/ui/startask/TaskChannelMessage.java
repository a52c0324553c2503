// Host stand-in (live-streaming host).
package com.yy.mobile.ui.startask;

import com.yymobile.core.channel.ChannelMessage;

import java.util.Map;

/** A marquee entry (task or noble entrance) queued in the revenue lane. */
public class TaskChannelMessage extends ChannelMessage {
    public enum MessageType {
        Normal, Noble
    }

    public long time;
    public int level;
    public int nobleLevel;
    public Map<String, String> extendInfo;
}
