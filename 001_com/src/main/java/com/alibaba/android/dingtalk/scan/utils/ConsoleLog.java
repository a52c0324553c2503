package com.alibaba.android.dingtalk.scan.utils;

import com.alibaba.android.dingtalk.scan.log.LogLevel;
import com.alibaba.android.dingtalk.scan.log.LogListener;

/**
 * The scanner's console. Leveled lines go to the listener that the running scan has set, else to
 * standard output.
 */
public class ConsoleLog {
    private static LogListener listener;

    public static void setListener(LogListener logListener) {
        listener = logListener;
    }

    public static void print(String msg) {
        System.out.println(msg);
    }

    public static void log(LogLevel level, String msg) {
        if (listener != null) {
            listener.onLog(level, msg);
        } else {
            System.out.println(msg);
        }
    }
}
