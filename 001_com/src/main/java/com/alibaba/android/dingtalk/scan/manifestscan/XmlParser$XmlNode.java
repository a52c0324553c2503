package com.alibaba.android.dingtalk.scan.manifestscan;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One element of a parsed manifest: its path from the root (e.g. "manifest/application/provider")
 * and its attributes by local name.
 */
public class XmlParser$XmlNode {
    private final String path;
    private final Map attrs = new LinkedHashMap();

    XmlParser$XmlNode(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Map getAttrs() {
        return attrs;
    }
}
