package com.fenrorex.chat.offline.entity;

/**
 * A row of the language picker: the language, its name in the UI language, and whether it is chosen.
 */
public class LanguageItem {

    private final int id;
    private final String name;
    private final String subname;
    private boolean check;

    public LanguageItem(int id, String name, String subname, boolean check) {
        this.id = id;
        this.name = name;
        this.subname = subname;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
