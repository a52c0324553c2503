package com.alibaba.android.dingtalk.sdkscanner.context;

import com.alibaba.android.dingtalk.scan.task.ScanTaskConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One scan run: the folder its artifacts are unpacked into, and the config of each check by name
 * (every check is on and fails on errors unless set otherwise).
 */
public class SdkScanContext {
    private final File workDir;
    private final Map<String, ScanTaskConfig> configs = new HashMap<>();

    public SdkScanContext(File workDir) {
        this.workDir = workDir;
    }

    public File getWorkDir() {
        return workDir;
    }

    public ScanTaskConfig getConfig(String name) {
        return configs.computeIfAbsent(name, ScanTaskConfig::new);
    }
}
