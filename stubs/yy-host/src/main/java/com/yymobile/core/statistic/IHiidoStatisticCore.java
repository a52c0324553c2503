// Host stand-in (live-streaming host host stand-in).
package com.yymobile.core.statistic;

public interface IHiidoStatisticCore {
    void sendEventStatistic(long uid, String eventId, String label);
}
