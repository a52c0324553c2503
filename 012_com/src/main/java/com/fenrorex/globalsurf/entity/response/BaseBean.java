package com.fenrorex.globalsurf.entity.response;

import com.google.gson.JsonElement;

/**
 * Envelope of every backend answer: a code (8000 = success) and a body kept as raw JSON, which the
 * callers parse into their own types through getBodyContent.
 */
public class BaseBean {

    private int code;
    private String msg;
    private JsonElement body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The body, or null when the answer has none (absent or JSON null). */
    public JsonElement getBody() {
        return body == null || body.isJsonNull() ? null : body;
    }

    /** The body as JSON text, or null when there is none. */
    public String getBodyContent() {
        JsonElement b = getBody();
        return b == null ? null : b.toString();
    }
}
