package com.fenrorex.settings.entity;

/**
 * One row of a settings list: its name, icon and row id (the POSITION_* the click handler
 * switches on).
 */
public class SettingEntity {
    private String name;
    private int imgId;
    private int position;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getImgId() { return imgId; }
    public void setImgId(int imgId) { this.imgId = imgId; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
