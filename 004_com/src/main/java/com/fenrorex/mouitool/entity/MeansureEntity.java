package com.fenrorex.mouitool.entity;

/**
 * A unit of one category, as the string resource lists it (code and shown name).
 */
public class MeansureEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
