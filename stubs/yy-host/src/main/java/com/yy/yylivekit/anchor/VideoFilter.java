// Host stand-in (live-streaming host streaming SDK stand-in).
package com.yy.yylivekit.anchor;

import java.util.LinkedHashMap;
import java.util.Map;

/** Effects the camera filter is playing (stand-in of the streaming SDK: no rendering). */
public class VideoFilter {
    private String giftEffect;
    private final Map<String, String> joyPkEffects = new LinkedHashMap<>();

    public synchronized void setGiftEffect(String path) {
        giftEffect = path;
    }

    public synchronized String getGiftEffect() {
        return giftEffect;
    }

    public synchronized void setJoyPkEffect(String path, int grade, String tag) {
        joyPkEffects.put(tag, path);
    }

    public synchronized void removeJoyPkEffectWithTag(String tag) {
        joyPkEffects.remove(tag);
    }

    public synchronized Map<String, String> getJoyPkEffects() {
        return new LinkedHashMap<>(joyPkEffects);
    }
}
