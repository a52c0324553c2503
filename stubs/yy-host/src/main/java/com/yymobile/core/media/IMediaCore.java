// Host stand-in (live-streaming host).
package com.yymobile.core.media;

/** The media SDK's view of the room's video streams. */
public interface IMediaCore {
    int getStreamListSize();
}
