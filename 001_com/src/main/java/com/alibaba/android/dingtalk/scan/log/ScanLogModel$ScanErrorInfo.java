/*
 * Plain holder for one scan error: the file, where in it, and the message.
 */
package com.alibaba.android.dingtalk.scan.log;

public class ScanLogModel$ScanErrorInfo {
    public String fileName;
    public String errorLocation;
    public String errorMsg;
}
