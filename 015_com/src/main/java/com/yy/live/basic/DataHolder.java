package com.yy.live.basic;

/**
 * @ClassName:      DataHolder
 * @PackageName:    com.yy.live.basic
 * @Description:    数据管理类
 */
public class DataHolder {
    /**
     * Static, so one value is shared across the process. It is false until some code sets it.
     */
    public static boolean isInLiveComponent = false;
}
