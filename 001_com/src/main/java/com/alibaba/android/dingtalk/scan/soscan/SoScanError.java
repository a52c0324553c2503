package com.alibaba.android.dingtalk.scan.soscan;

public enum SoScanError {
    NotSo
}
