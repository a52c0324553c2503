package com.fenrorex.universal.entity.language;

/**
 * A language the apps offer: its id, display name and locale code.
 */
public class Language {
    private int id;
    private String name;
    private String code;

    public Language(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCode() { return code; }

    /** How this language is recognised: its code, by the default provider (0). */
    public Recognition getRecognition() {
        return new Recognition(code, 0);
    }
}
