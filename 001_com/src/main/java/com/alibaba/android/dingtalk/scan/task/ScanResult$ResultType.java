/*
 * Lifecycle states a ScanResult uses to decide what printResult prints.
 */
package com.alibaba.android.dingtalk.scan.task;

public enum ScanResult$ResultType {
   UnStarted,
   Started,
   Error,
   NotSupport;
}
