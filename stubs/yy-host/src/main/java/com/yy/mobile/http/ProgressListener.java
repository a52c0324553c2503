// Host stand-in (live-streaming host).
package com.yy.mobile.http;

public interface ProgressListener {
    void onProgress(ProgressInfo info);
}
