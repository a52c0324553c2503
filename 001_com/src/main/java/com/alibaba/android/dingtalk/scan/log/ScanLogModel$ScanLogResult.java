/*
 * Plain holder for scan totals; ScanLogModel.toJson reads failDetail as ScanItemLog entries.
 */
package com.alibaba.android.dingtalk.scan.log;

import java.util.List;

public class ScanLogModel$ScanLogResult {
    public int P0FailNo;
    public List failDetail;
    public List successDetail;
}
