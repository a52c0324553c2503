/*
 * An abstract HTTP proxy that a plugin extends. onHttpRequest takes a JSON request and a callback,
 * and cookie reads and writes are forwarded to a Client that must be set first.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.fastjson.JSONObject;

public abstract class EpHttpRequest {

    /**
     * setClient must be called before getCookie or setCookie, because both dereference this field
     * directly.
     */
    private Client client;

    public void setClient(Client client) {
        this.client = client;
    }

    public abstract boolean onHttpRequest(JSONObject request, ApiCallback<JSONObject> callback);

    public final String getCookie() {
        return this.client.getCookie();
    }

    public final void setCookie(String cookie) {
        this.client.setCookie(cookie);
    }

    public interface Client {
        String getCookie();
        void setCookie(String cookie);
    }
}
