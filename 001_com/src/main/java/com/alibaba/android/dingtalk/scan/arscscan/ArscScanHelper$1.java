/*
 * Visitor over resource values that prints each visited value's string form to the console log; it
 * keeps no state between visits.
 */
package com.alibaba.android.dingtalk.scan.arscscan;

import resource.parser.binary.chunk.ResValue;

import com.alibaba.android.dingtalk.scan.utils.ConsoleLog;
import com.alibaba.android.dingtalk.scan.utils.VisitUtils$Visitor;

final class ArscScanHelper$1 implements VisitUtils$Visitor<ResValue> {
    ArscScanHelper$1() {
    }

    @Override
    public void onVisit(ResValue value) {
        ConsoleLog.print(value.toString());
    }
}
