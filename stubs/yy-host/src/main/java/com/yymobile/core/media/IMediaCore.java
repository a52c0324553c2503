// Host stand-in (live-streaming host).
package com.yymobile.core.media;

import android.view.View;

/** The media SDK's view of the room's video streams. */
public interface IMediaCore {
    int getStreamListSize();

    /** The second (auxiliary) video view the room shows, null when it shows one video. */
    View getAuxiliaryVideoView();

    /** Whether the room's video plays minimised, in the small floating window. */
    boolean isMinLive();
}
