/*
 * Durations as counts of seconds, so MIN is 60 and DAY is 86400.
 */
package com.fenrorex.globalsurf.config;

public interface CacheConstants {

    /**
     * 秒
     */
    int SEC = 1;
    /**
     * 分
     */
    int MIN = 60;
    /**
     * 小时
     */
    int HOUR = 3600;
    /**
     * 天
     */
    int DAY = 86400;
}
