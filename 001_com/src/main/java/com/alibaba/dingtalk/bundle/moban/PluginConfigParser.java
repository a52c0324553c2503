package com.alibaba.dingtalk.bundle.moban;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads META-INF/&lt;fileName&gt; (dt_plugin_config.xml) from a jar: the extension points and jobs of the
 * plugin, each with the names of its implementations:
 * {@code <plugin-config><extension-point name=""><implementation name=""/></extension-point><job name="">...</job></plugin-config>}.
 */
public class PluginConfigParser {
    private final String fileName;

    public PluginConfigParser(String fileName) {
        this.fileName = fileName;
    }

    /** Returns null when the jar has no such file or cannot be read. */
    public PluginConfig parse(String jarPath) {
        try (ZipFile zip = new ZipFile(jarPath)) {
            ZipEntry entry = zip.getEntry("META-INF/" + fileName);
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
                return new PluginConfig(items(root, "extension-point"), items(root, "job"));
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static List<Item> items(Element parent, String tag) {
        List<Item> items = new ArrayList<>();
        NodeList list = parent.getElementsByTagName(tag);
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            items.add(new Item(e.getAttribute("name"), items(e, "implementation")));
        }
        return items;
    }

    public static class PluginConfig {
        private final List<Item> extensionPoints;
        private final List<Item> jobs;

        PluginConfig(List<Item> extensionPoints, List<Item> jobs) {
            this.extensionPoints = extensionPoints;
            this.jobs = jobs;
        }

        public List<Item> getExtensionPoints() { return extensionPoints; }
        public List<Item> getJobs() { return jobs; }
    }

    /** An extension point, a job, or one of their implementations. */
    public static class Item {
        private final String name;
        private final List<Item> implementations;

        Item(String name, List<Item> implementations) {
            this.name = name;
            this.implementations = implementations;
        }

        public String getName() { return name; }
        public List<Item> getImplementations() { return implementations; }
    }
}
