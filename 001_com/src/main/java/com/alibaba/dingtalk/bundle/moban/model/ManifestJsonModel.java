package com.alibaba.dingtalk.bundle.moban.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of manifest.json: the bundle's entries and its config items.
 */
public class ManifestJsonModel {
    private final List<ManifestEntryModel> entries = new ArrayList<>();
    private List<Object> configItems = new ArrayList<>();

    public List<ManifestEntryModel> getEntries() { return entries; }
    public List<Object> getConfigItems() { return configItems; }
    public void setConfigItems(List<Object> configItems) { this.configItems = configItems; }
}
