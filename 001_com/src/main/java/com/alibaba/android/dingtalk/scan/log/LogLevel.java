package com.alibaba.android.dingtalk.scan.log;

public enum LogLevel {
    Info("info", "INFO"),
    Warn("warn", "WARN"),
    Error("error", "ERROR");

    private final String name;
    private final String label;

    LogLevel(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
