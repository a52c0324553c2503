/*
 * Receives each JS call outcome: a success flag and its JsResult.
 */
package com.alibaba.android.dingtalk.extension.js;

import androidx.annotation.NonNull;

public interface JsCallback {
    void onResult(boolean successful, @NonNull JsResult result);
}
