package com.alibaba.android.dingtalk.scan.log;

/**
 * Receives every line the scanner logs, with its level.
 */
public interface LogListener {
    void onLog(LogLevel level, String msg);
}
