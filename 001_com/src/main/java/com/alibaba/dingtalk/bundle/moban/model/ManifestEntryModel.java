package com.alibaba.dingtalk.bundle.moban.model;

/**
 * One entry of manifest.json: an extension of the bundle and the extension point or job it serves.
 */
public class ManifestEntryModel {
    private String id;
    private String key;
    private String title;
    private String description;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
