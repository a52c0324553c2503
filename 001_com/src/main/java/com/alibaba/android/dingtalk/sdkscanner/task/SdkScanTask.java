package com.alibaba.android.dingtalk.sdkscanner.task;

import com.alibaba.android.dingtalk.scan.log.LogLevel;
import com.alibaba.android.dingtalk.scan.task.ScanArtifact;
import com.alibaba.android.dingtalk.scan.utils.ConsoleLog;
import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext;

/**
 * One check of the SDK scan. scan is called for every artifact of the tree; printResult then writes
 * what the check found, and reset makes it ready for the next run.
 */
public abstract class SdkScanTask {
    protected final SdkScanContext context;
    public final Logger logger = new Logger();

    protected SdkScanTask(SdkScanContext context) {
        this.context = context;
    }

    public abstract void scan(ScanArtifact artifact);

    public abstract void printResult();

    public abstract void reset();

    /** Writes a finding to the scan console as soon as it is found. */
    public static class Logger {
        public void log(LogLevel level, String message) {
            ConsoleLog.log(level, "[" + level.getLabel() + "] " + message);
        }
    }
}
