// Host stand-in (live-streaming host).
package com.yymobile.core.statistic;

public interface IHiidoStatisticCore {
    void sendEventStatistic(long uid, String eventId, String label);
}
