package com.alibaba.android.dingtalk.scan.filescan;

public enum ScanErrorType {
    NotExist
}
