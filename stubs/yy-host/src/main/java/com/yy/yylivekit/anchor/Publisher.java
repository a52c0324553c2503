// Host stand-in (live-streaming host streaming SDK stand-in).
package com.yy.yylivekit.anchor;

/** The stream publisher (stand-in of the streaming SDK: publishes nothing). */
public class Publisher {
    private static final Publisher INSTANCE = new Publisher();
    private final VideoFilter videoFilter = new VideoFilter();

    public static Publisher getInstance() {
        return INSTANCE;
    }

    public VideoFilter getVideoFilter() {
        return videoFilter;
    }
}
