// Host stand-in (live-streaming host).
package com.yymobile.core.mobilelive;

/** Replayed bullet comments of a mobile live replay. */
public interface IMobileLiveReplayDanmuCore {
    void addDanmu(long time, String text);

    java.util.List<String> getDanmuBefore(long time);
}
