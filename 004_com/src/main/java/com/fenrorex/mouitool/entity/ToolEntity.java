package com.fenrorex.mouitool.entity;

/**
 * One row of a tool list: its type picks the icon and the screen it opens.
 */
public class ToolEntity {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
