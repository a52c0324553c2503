// Host stand-in (live-streaming host).
package com.yy.mobile.http;

public class ProgressInfo {
    private final long progress;
    private final long total;

    public ProgressInfo(long progress, long total) {
        this.progress = progress;
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }
}
