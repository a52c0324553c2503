package com.fenrorex.callcentercommon.entity.analysisbody;

import java.io.Serializable;

/**
 * A language the call centre serves (getlanguage): the tag the server knows it by, its names, the
 * local table's id and the row it was picked from.
 */
public class Languages implements Serializable {
    private int id;
    private String tag;
    private String name;
    private String subname_zh;
    private String subname_en;
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubname_zh() {
        return subname_zh;
    }

    public void setSubname_zh(String subname_zh) {
        this.subname_zh = subname_zh;
    }

    public String getSubname_en() {
        return subname_en;
    }

    public void setSubname_en(String subname_en) {
        this.subname_en = subname_en;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
