package com.fenrorex.universal.entity.language;

/**
 * How a language is recognised: the engine's language code and the provider (engine) number.
 */
public class Recognition {
    private final String language;
    private final int provider;

    public Recognition(String language, int provider) {
        this.language = language;
        this.provider = provider;
    }

    public String getLanguage() {
        return language;
    }

    public int getProvider() {
        return provider;
    }
}
