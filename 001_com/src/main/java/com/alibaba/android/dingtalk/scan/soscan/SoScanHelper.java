package com.alibaba.android.dingtalk.scan.soscan;

import com.alibaba.android.dingtalk.scan.utils.FileUtils;

import java.io.File;

public class SoScanHelper {
    /** Sorts every file below abiDir by its ELF class; folders cannot be read as files and are passed over. */
    public static void scan(File abiDir, AbiTypeCallback callback) {
        FileUtils.scan(abiDir, new SoScanHelper$1(callback));
    }
}
