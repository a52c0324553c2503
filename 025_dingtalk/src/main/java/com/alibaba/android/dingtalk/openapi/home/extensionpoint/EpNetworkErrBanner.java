/*
 * Click hook for the network-error banner; onClick returns a boolean.
 */
package com.alibaba.android.dingtalk.openapi.home.extensionpoint;

import android.view.View;

public abstract class EpNetworkErrBanner {
    public abstract boolean onClick(View v);
}
