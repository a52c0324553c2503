// Host stand-in (live-streaming host): one config-center entry: its key and its data parsed from JSON.
package com.example.configcenter;

import com.google.gson.Gson;

public abstract class BaseConfig<T> {
    private T data;

    public abstract String key();

    public abstract Class<T> dataType();

    public T getData() {
        return data;
    }

    protected void setData(T data) {
        this.data = data;
    }

    public void update(String json) {
        data = new Gson().fromJson(json, dataType());
    }
}
