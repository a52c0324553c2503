package com.alibaba.android.dingtalk.scan.manifestscan;

public class ManifestParseException extends Exception {
    public ManifestParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
