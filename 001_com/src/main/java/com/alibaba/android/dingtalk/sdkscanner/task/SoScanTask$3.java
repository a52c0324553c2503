/*
 * Mirrors the 32-bit checks for a 64-bit ABI folder. Files reported as 64-bit are appended to the
 * caller's list. A 32-bit file is logged at Error and a file the scanner can't read is logged at
 * Warn, and neither is added, so the list holds only matching files.
 */
package com.alibaba.android.dingtalk.sdkscanner.task;

import com.alibaba.android.dingtalk.scan.log.LogLevel;
import com.alibaba.android.dingtalk.scan.soscan.AbiTypeCallback;
import com.alibaba.android.dingtalk.scan.soscan.SoScanError;

import java.io.File;
import java.util.List;

/** Collects 64-bit .so files from a 64-bit ABI folder and reports misplaced or invalid ones. */
class SoScanTask$3 implements AbiTypeCallback {
    final String val$sourceName;
    final String val$abiFolder;
    /**
     * Shared with the caller by reference, so files added in on64AbiType appear in its list.
     */
    final List val$abi64Files;
    final SoScanTask this$0;

    SoScanTask$3(SoScanTask task, String sourceName, String abiFolder, List list) {
        this.this$0 = task;
        this.val$sourceName = sourceName;
        this.val$abiFolder = abiFolder;
        this.val$abi64Files = list;
    }

    @Override
    public void on32AbiType(File soFile, String sourceModule) {
        // The roles are swapped relative to the 32-bit folder checks. For example, libbar.so from
        // source app in arm64-v8a yields "libbar.so in app is 32-bit so, but put in libs/arm64-v8a
        // folder. Please use 64-bit so. INFO: " plus the module.
        this.this$0.logger.log(LogLevel.Error, new StringBuilder().append(soFile.getName()).append(" in ").append(this.val$sourceName).append(" is 32-bit so, but put in libs/").append(this.val$abiFolder).append(" folder. Please use 64-bit so. INFO: ").append(sourceModule).toString());
    }

    @Override
    public void on64AbiType(File soFile, String sourceModule) {
        this.val$abi64Files.add(soFile);
    }

    @Override
    public void onException(SoScanError exception, File soFile, String sourceModule) {
        // Scan failures are logged at Warn and skipped. The SoScanError is not used in the
        // message.
        this.this$0.logger.log(LogLevel.Warn, new StringBuilder().append(soFile.getName()).append(" in ").append(this.val$sourceName).append(" is not so file, but put in libs/").append(this.val$abiFolder).append(" folder. INFO: ").append(sourceModule).toString());
    }
}
