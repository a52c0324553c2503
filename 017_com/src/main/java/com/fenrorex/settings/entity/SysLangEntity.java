package com.fenrorex.settings.entity;

/**
 * One row of the system-language list: the language's own name and its row id.
 */
public class SysLangEntity {
    private String name;
    private int position;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
