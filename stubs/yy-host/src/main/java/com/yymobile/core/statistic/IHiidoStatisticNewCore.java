// Host stand-in (live-streaming host).
package com.yymobile.core.statistic;

import kotlin.reflect.KClass;

public interface IHiidoStatisticNewCore {
    void sendEventStatistic(KClass<?> flavour, String eventId, String label);
}
