/*
 * Sorts the native libraries in one 32-bit ABI folder by the bitness the scanner reports for each
 * file. A 32-bit result joins the list the task passed in. A 64-bit result or a scan error is only
 * logged through that task's logger, so the list ends up with just the accepted files.
 */
package com.alibaba.android.dingtalk.sdkscanner.task;

import com.alibaba.android.dingtalk.scan.log.LogLevel;
import com.alibaba.android.dingtalk.scan.soscan.AbiTypeCallback;
import com.alibaba.android.dingtalk.scan.soscan.SoScanError;

import java.io.File;
import java.util.List;

/** Collects 32-bit .so files from a 32-bit ABI folder and reports misplaced or invalid ones. */
class SoScanTask$1 implements AbiTypeCallback {
    /**
     * Stored by reference, so each addition lands directly in the caller's list.
     */
    final List val$abi32Files;
    final String val$sourceName;
    final String val$abiFolder;
    final SoScanTask this$0;

    SoScanTask$1(SoScanTask task, List list, String sourceName, String abiFolder) {
        this.this$0 = task;
        this.val$abi32Files = list;
        this.val$sourceName = sourceName;
        this.val$abiFolder = abiFolder;
    }

    @Override
    public void on32AbiType(File soFile, String sourceModule) {
        this.val$abi32Files.add(soFile);
    }

    @Override
    public void on64AbiType(File soFile, String sourceModule) {
        // Not added to the list. For example, libfoo.so from source app in armeabi-v7a logs
        // "libfoo.so in app is 64-bit so, but put in libs/armeabi-v7a folder. Please use 32-bit
        // so. INFO: " followed by the module.
        this.this$0.logger.log(LogLevel.Error, new StringBuilder().append(soFile.getName()).append(" in ").append(this.val$sourceName).append(" is 64-bit so, but put in libs/").append(this.val$abiFolder).append(" folder. Please use 32-bit so. INFO: ").append(sourceModule).toString());
    }

    @Override
    public void onException(SoScanError exception, File soFile, String sourceModule) {
        this.this$0.logger.log(LogLevel.Warn, new StringBuilder().append(soFile.getName()).append(" in ").append(this.val$sourceName).append(" is not so file, but put in libs/").append(this.val$abiFolder).append(" folder. INFO: ").append(sourceModule).toString());
    }
}
