/*
 * Base for handlers of JS APIs that may launch an Activity and answer later. invoke is the entry
 * point and does nothing by default. A handler that needs a result calls startActivityForResult,
 * which parks the JsResponse under its request code. The owning JsServicePlugin finds the waiting
 * module through isWaitingActivityResult and hands it the parked response, and onActivityResult
 * drops the entry.
 */
package com.alibaba.android.dingtalk.extension.js;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.alibaba.android.dingtalk.extension.plugin.JsServicePlugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class JsModule {

    /**
     * Pending responses keyed by request code; a second launch with the same code replaces the
     * earlier response, which then never gets its result.
     */
    private final Map<Integer, JsResponse> mOnActivityResultMap = new ConcurrentHashMap<Integer, JsResponse>();
    private JsServicePlugin mServicePlugin;

    public void setServicePlugin(JsServicePlugin servicePlugin) {
        mServicePlugin = servicePlugin;
    }

    public void invoke(JsRequest request, JsResponse response) {
    }

    /**
     * RequestContext必须是Activity
     */
    public final boolean startActivityForResult(JsRequest request, JsResponse response, Intent intent, int requestCode) {
        // Null inputs and a non-Activity context both return false without launching or storing
        // anything.
        if (request == null || response == null || intent == null) {
            return false;
        }

        if (request.context instanceof Activity) {
            ((Activity) request.context).startActivityForResult(intent, requestCode);
            // Stored after the launch call, so if launching throws, no pending entry is left
            // behind.
            mOnActivityResultMap.put(requestCode, response);

            if (mServicePlugin != null && mServicePlugin.getOnStartActivityListener() != null) {
                mServicePlugin.getOnStartActivityListener().onStartActivityForResult(requestCode);
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean isWaitingActivityResult(int requestCode) {
        return mOnActivityResultMap.containsKey(requestCode);
    }

    public final JsResponse getActivityResultResponse(int requestCode) {
        return mOnActivityResultMap.get(requestCode);
    }

    /**
     * @param requestCode JsModule.startActivityForResult传入的requestCode
     */
    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data, JsResponse response) {
        // Overrides must call through, or the code stays pending and this module keeps matching
        // later results with that code.
        mOnActivityResultMap.remove(requestCode);
    }
}
