// Replacement of SVGAPlayer (not served by a registry): plays an animation entity frame by frame; no SVGA renderer.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
