package com.alibaba.android.dingtalk.scan.task;

/**
 * Settings of one scan check: whether it runs, and whether its errors fail the scan or only warn.
 */
public class ScanTaskConfig {
    public String name;
    public boolean enabled = true;
    public boolean failOnError = true;

    public ScanTaskConfig(String name) {
        this.name = name;
    }
}
