/*
 * Gives home-screen code access to the hosting Activity through a single accessor.
 */
package com.alibaba.android.dingtalk.openapi.home.model;

import android.app.Activity;

public interface HomeContext {
    Activity getActivity();
}
