package com.fenrorex.bridge.arouterservice.message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the message handlers that modules register by name, so other modules can find them.
 */
public final class MessageManagerArouterService {

    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    private MessageManagerArouterService() {
    }

    public static void registerServiceInstance(String name, Object service) {
        SERVICES.put(name, service);
    }

    /** The handler registered under name, or null. */
    public static Object getServiceInstance(String name) {
        return SERVICES.get(name);
    }
}
