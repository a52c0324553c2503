// Replacement of SVGAPlayer (not served by a registry): plays an animation entity frame by frame; no SVGA renderer.
package com.opensource.svgaplayer;

/** An animation: its source, frame count and frame rate. */
public class SVGAVideoEntity {
    public final String source;
    public final int frames;
    public final int fps;

    public SVGAVideoEntity(String source, int frames, int fps) {
        this.source = source;
        this.frames = frames;
        this.fps = fps;
    }
}
