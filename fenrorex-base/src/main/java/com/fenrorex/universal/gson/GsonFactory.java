package com.fenrorex.universal.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one shared Gson of the apps.
 */
public final class GsonFactory {

    private static final Gson GSON = new GsonBuilder().create();

    private GsonFactory() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
