// Host stand-in (live-streaming host).
package com.yy.mobile.statistic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One sampler per class. */
public class StatisticService {
    private static final StatisticService INSTANCE = new StatisticService();
    private final Map<Class<?>, Object> samplers = new ConcurrentHashMap<>();

    public static StatisticService instance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        Object s = samplers.get(type);
        if (s == null) {
            try {
                s = type.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
            samplers.put(type, s);
        }
        return s;
    }
}
