// Host stand-in (live-streaming host).
package com.yymobile.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Parses a reply {"code":0,"data":[...]} into a list of T. */
public abstract class JsonArrayResponseCallback<T> {
    private final Class<T> type;

    public JsonArrayResponseCallback(Class<T> type) {
        this.type = type;
    }

    public abstract void onSuccess(List<T> list);

    public abstract void onResultFailure(int code, String message);

    void onResponse(String body) {
        try {
            JsonObject o = new JsonParser().parse(body).getAsJsonObject();
            int code = o.has("code") ? o.get("code").getAsInt() : 0;
            if (code != 0) {
                onResultFailure(code, o.has("message") ? o.get("message").getAsString() : "error " + code);
                return;
            }
            List<T> out = new ArrayList<>();
            JsonArray data = o.has("data") && o.get("data").isJsonArray() ? o.getAsJsonArray("data") : new JsonArray();
            for (JsonElement e : data) out.add(new Gson().fromJson(e, type));
            onSuccess(out);
        } catch (RuntimeException e) {
            onResultFailure(-1, String.valueOf(e.getMessage()));
        }
    }
}
