// Host stand-in (live-streaming host).
package com.yy.mobile.ui.mobilelive.danmumvp;

import com.yymobile.core.mobilelive.IMobileLiveReplayDanmuCore;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MobileLiveReplayDanmuCoreImpl implements IMobileLiveReplayDanmuCore {
    private final TreeMap<Long, List<String>> danmu = new TreeMap<>();

    public synchronized void addDanmu(long time, String text) {
        List<String> l = danmu.get(time);
        if (l == null) danmu.put(time, l = new ArrayList<>());
        l.add(text);
    }

    public synchronized List<String> getDanmuBefore(long time) {
        List<String> out = new ArrayList<>();
        for (List<String> l : danmu.headMap(time, true).values()) out.addAll(l);
        return out;
    }
}
