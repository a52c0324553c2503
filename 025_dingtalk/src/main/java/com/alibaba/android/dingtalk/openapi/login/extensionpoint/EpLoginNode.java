/*
 * An abstract login step that a plugin extends. Each node receives a LoginContext that gives it
 * the Activity and a way to register listeners for activity results. The node reports whether it
 * is a Prepare or an Auth node and takes an account and parameters through bindData. It then runs
 * through execute and reports completion through a Void callback.
 */
package com.alibaba.android.dingtalk.openapi.login.extensionpoint;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.openapi.login.model.AccountObject;

import java.util.Map;

abstract public class EpLoginNode {
    public enum NodeType {
        Prepare,
        Auth
    }

    public interface LoginContext {
        Activity getActivity();
        boolean registerActivityResult(int requestCode, OnActivityResultListener listener);
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public static class LoginData {
        public AccountObject account;
        public Map<String, String> params;
    }

    abstract public void setLoginContext(LoginContext context);

    abstract public NodeType getNodeType();

    abstract public void bindData(LoginData data);

    abstract public void execute(ApiCallback<Void> callback);
}
