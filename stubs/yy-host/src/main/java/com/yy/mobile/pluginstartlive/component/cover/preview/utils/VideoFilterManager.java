// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.component.cover.preview.utils;

import com.yy.mediaframework.facedetection.IPreProcessListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the camera filter's status to the listeners. */
public class VideoFilterManager {
    private static final VideoFilterManager INSTANCE = new VideoFilterManager();
    private final List<IPreProcessListener> listeners = new CopyOnWriteArrayList<>();

    public static VideoFilterManager getInstance() {
        return INSTANCE;
    }

    public void addListener(IPreProcessListener listener) {
        listeners.add(listener);
    }

    public void notifyStatus(int status) {
        for (IPreProcessListener l : listeners) l.onPreProcessStatus(status);
    }
}
