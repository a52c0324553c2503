/*
 * Plain holder for one scan finding; ScanLogModel.toJson reads errorInfo as a list of
 * ScanErrorInfo.
 */
package com.alibaba.android.dingtalk.scan.log;

import java.util.List;

public class ScanLogModel$ScanItemLog {
    public LogLevel level;
    public String riskInfo;
    public String scanStandard;
    public String repairInfo;
    public List errorInfo;
}
