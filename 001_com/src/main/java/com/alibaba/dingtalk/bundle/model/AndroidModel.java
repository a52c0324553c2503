package com.alibaba.dingtalk.bundle.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The android part of bundle.xml: the dependencies the bundle brings, as
 * {@code <implementation path="group:name:version[@type]"/>}.
 */
public class AndroidModel {
    private final List<String> implementations = new ArrayList<>();

    public List<String> getImplementations() {
        return implementations;
    }

    /** Adds the other model's paths that this one lacks, keeping order. */
    public void merge(AndroidModel other) {
        if (other == null) {
            return;
        }
        for (String path : other.implementations) {
            if (!implementations.contains(path)) {
                implementations.add(path);
            }
        }
    }

    /** Appends one implementation element per path under parent. */
    public void appendTo(Document doc, Element parent) {
        for (String path : implementations) {
            Element element = doc.createElement("implementation");
            element.setAttribute("path", path);
            parent.appendChild(element);
        }
    }

    /** The declared path of the dependency "group:name", or null when bundle.xml does not declare it. */
    public String implementationPath(String key) {
        for (String path : implementations) {
            String[] parts = path.split(":");
            if (parts.length >= 2 && key.equals(parts[0] + ":" + parts[1])) {
                return path;
            }
        }
        return null;
    }
}
