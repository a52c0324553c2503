package com.alibaba.android.dingtalk.scan.manifestscan;

/** Told of each attribute of a manifest element, by local name. */
public interface AttrVisitor {
    void onAttr(String name, XmlParser$XmlAttributeWrapper attr);

    void onException(ManifestParseException exception);
}
