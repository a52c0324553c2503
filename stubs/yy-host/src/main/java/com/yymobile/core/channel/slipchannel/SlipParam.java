// Host stand-in (live-streaming host).
package com.yymobile.core.channel.slipchannel;

/** Where the live room slides to (previous/next channel). */
public class SlipParam {
    public long topSid;
    public long subSid;
}
