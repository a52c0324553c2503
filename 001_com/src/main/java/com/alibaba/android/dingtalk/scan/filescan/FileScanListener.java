package com.alibaba.android.dingtalk.scan.filescan;

import java.io.File;

/**
 * Told of every file and folder a scan finds, or of a root that cannot be scanned.
 */
public interface FileScanListener {
    void onFind(File file);

    void onException(ScanErrorType errorType, File file);
}
