package com.alibaba.android.dingtalk.scan.log;

import java.util.ArrayList;
import java.util.List;

/**
 * The log lines of one level, in the order they were added.
 */
public class LogBuffer {
    public List lines = new ArrayList();

    public void add(String line) {
        lines.add(line);
    }

    public void addAll(List more) {
        lines.addAll(more);
    }
}
