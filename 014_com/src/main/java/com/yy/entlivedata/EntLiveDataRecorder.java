/*
 * Keeps one process-wide store of data objects grouped by string key, along with a start time, so
 * callers can count how many entries arrived per key and how long recording has run. Nothing is
 * stored until startRecord turns recording on. While recording is off, the next record call clears
 * what was kept. stopAndClearRecord resets both the map and the start time.
 */
package com.yy.entlivedata;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用来记录直播间道具消息数据
 */
public class EntLiveDataRecorder {

    public static final String KEY_NOBLE = "key_noble";
    public static final String KEY_AIRPLANE_TASK = "key_ariplane_task";
    public static final String KEY_TRUE_LOVE = "key_true_love";
    public static final String KEY_GIFT_BROADCAST = "key_gift_broadcast";
    public static final String KEY_PLATFORM_AIRPLANE_TASK = "key_platform_ariplane_task";
    public static final String KEY_PLATFORM_GIFT_BROADCAST = "key_platform_gift_broadcast";
    public static final String KEY_HOT_BALL_BROADCAST = "key_hot_ball_broadcast";

    private static final String TAG = "EntLiveDataMgr";

    private static final EntLiveDataRecorder INSTANCE = new EntLiveDataRecorder();
    /**
     * Maps each key to its data objects in arrival order; a key's list is created on its first
     * record call.
     */
    private Map<String, List<Object>> mRecords = new HashMap<>();
    private long mStarteTime;
    private boolean mIsStarted;

    public static EntLiveDataRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * 开始记录
     */
    public void startRecord() {
        mIsStarted = true;
        // uptimeMillis does not advance during deep sleep, so the duration counts only awake time.
        mStarteTime = SystemClock.uptimeMillis();
    }

    /**
     * 停止记录
     */
    public void stopRecord() {
        mIsStarted = false;
    }

    /**
     * 获取自开始记录以来的时长,单位毫秒
     */
    public long getRecordDuration() {
        // If startRecord was never called, or after stopAndClearRecord, mStarteTime is 0, so this
        // returns the whole uptime since boot.
        return SystemClock.uptimeMillis() - mStarteTime;
    }

    /**
     * 停止记录并清空数据
     */
    public void stopAndClearRecord() {
        stopRecord();
        mRecords.clear();
        mStarteTime = 0l;
    }

    /**
     * 添加请求键值
     *
     * @param key 请求键
     */
    public void record(@NonNull String key) {
        // A fresh placeholder object is stored, so for keys recorded this way only the count from
        // getRecorder is meaningful.
        record(key, new Object());
    }

    /**
     * 添加请求键值和数据
     *
     * @param key  请求键
     * @param data 该请求的数据
     */
    public void record(@NonNull String key, @NonNull Object data) {
        if (mIsStarted) {
            if (mRecords.containsKey(key)) {
                List<Object> list = mRecords.get(key);
                list.add(data);
            } else {
                ArrayList<Object> list = new ArrayList<>();
                list.add(data);
                mRecords.put(key, list);
            }
            MLog.debug(TAG, "entlivedata record :" + data.toString());
        } else {
            // stopRecord alone keeps the data; it is dropped here on the first record call made
            // while stopped, after which getRecorder returns 0 for every key.
            if (!mRecords.isEmpty())
                mRecords.clear();
        }
    }

    /**
     * 获取记录的数量
     *
     * @param key 请求键
     */
    public int getRecorder(@NonNull String key) {
        // Keys that were never recorded, or were cleared, count as 0.
        if (mRecords.containsKey(key)) {
            return mRecords.get(key).size();
        } else {
            return 0;
        }
    }
}
