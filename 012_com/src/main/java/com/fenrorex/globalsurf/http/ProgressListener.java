/*
 * Receives upload progress: bytes sent, total bytes, and whether sending has finished.
 */
package com.fenrorex.globalsurf.http;

public interface ProgressListener {
    void onProgress(long currentBytes, long contentBytes, boolean done);
}
