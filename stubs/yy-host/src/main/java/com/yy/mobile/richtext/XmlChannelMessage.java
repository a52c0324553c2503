// Host stand-in (live-streaming host).
package com.yy.mobile.richtext;

import java.util.List;
import java.util.Map;

/** A chat message decoded from the channel's XML: its text and the medals shown with it. */
public class XmlChannelMessage {
    public String text;
    public int nobleLevel;
    public List<Map<String, String>> commonMedals;
}
