// Replacement of SVGAPlayer (not served by a registry): plays an animation entity frame by frame; no SVGA renderer.
package com.opensource.svgaplayer;

import java.util.HashMap;
import java.util.Map;

/** Texts that replace keys of an animation. */
public class SVGADynamicEntity {
    public final Map<String, String> texts = new HashMap<>();

    public void setDynamicText(String text, String key) {
        texts.put(key, text);
    }
}
