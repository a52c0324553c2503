// Host stand-in (live-streaming host).
package com.yymobile.core.statistic;

public interface IHiidoStatisticCore {
    void sendEventStatistic(long uid, String eventId, String label);

    default void sendEventStatistic(long uid, String eventId, String label, com.yy.hiidostatis.defs.obj.Property property) {
        sendEventStatistic(uid, eventId, label + " " + property);
    }

    default void sendEventStatistic(long uid, String eventId, String label, java.util.Map<String, String> properties) {
        sendEventStatistic(uid, eventId, label + " " + properties);
    }

    /** The device id the statistics service gave this install. */
    default String getHdid() {
        return "hdid-" + android.os.Build.SERIAL;
    }
}
