package com.fenrorex.universal.entity.push;

/**
 * One packet of the push channel: its type (iq, message or push), the query naming the service
 * that sent it, and its body.
 */
public class Packet<T> {

    public static final String TYPE_IQ = "iq";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_PUSH = "push";

    private String type;
    private String query;
    private T body;

    public String getType() {
        return type;
    }

    public String getQuery() {
        return query;
    }

    public T getBody() {
        return body;
    }
}
