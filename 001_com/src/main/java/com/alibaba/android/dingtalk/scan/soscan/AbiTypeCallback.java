package com.alibaba.android.dingtalk.scan.soscan;

import java.io.File;

/**
 * Told of each file of an ABI folder: 32-bit so, 64-bit so, or not a so at all.
 */
public interface AbiTypeCallback {
    void on32AbiType(File soFile, String sourceModule);

    void on64AbiType(File soFile, String sourceModule);

    void onException(SoScanError error, File soFile, String sourceModule);
}
