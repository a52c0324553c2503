// Host stand-in (live-streaming host).
package com.yymobile.core.Proxy;

import com.yy.mobile.liveapi.commonnotice.event.EarningRxEvent;

import java.util.HashMap;
import java.util.Map;

/** The host's live-module manager: template modes and the earning template's settings. */
public class LiveModuleManagerProxy {
    private static final LiveModuleManagerProxy INSTANCE = new LiveModuleManagerProxy();
    private final HashMap<String, String> closedLoopExtend = new HashMap<>();
    private final java.util.Set<Integer> bookModes = new java.util.HashSet<>();
    private EarningCommonEvent earningCommonEvent;

    public static LiveModuleManagerProxy getInstance() {
        return INSTANCE;
    }

    public boolean isBookMode(int mode) {
        return bookModes.contains(mode);
    }

    public void setBookMode(int mode, boolean on) {
        if (on) bookModes.add(mode);
        else bookModes.remove(mode);
    }

    public EarningCommonEvent getEarnigCommonEvent() {
        return earningCommonEvent;
    }

    public void setEarnigCommonEvent(EarningCommonEvent event) {
        earningCommonEvent = event;
    }

    public HashMap<String, String> getClosedLoopExtendMap() {
        return closedLoopExtend;
    }

    public void clearClosedLoopExtendMap() {
        closedLoopExtend.clear();
    }

    /** The earning template's events by kind. */
    public static class EarningCommonEvent {
        private final Map<Integer, EarningRxEvent> events = new HashMap<>();

        public Map<Integer, EarningRxEvent> getEventHashMap() {
            return events;
        }
    }
}
