package com.alibaba.android.dingtalk.scan.manifestscan;

/**
 * Attribute helpers, and the package names of the manifests last visited.
 */
public class AttributeUtils {
    public static String packageName;
    public static String firstPackageName;
    public static String secondPackageName;

    /** The typed value where the manifest is binary and has one, else the raw text; null for no attribute. */
    public static String getValue(XmlParser$XmlAttributeWrapper attr) {
        if (attr == null) {
            return null;
        }
        return attr.typedValue() != null ? attr.typedValue() : attr.rawValue();
    }
}
