package com.fenrorex.settings.entity;

/**
 * One name / value row of an information list.
 */
public class RecordSetEntity {
    private String name;
    private Object object;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
}
