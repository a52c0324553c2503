package com.alibaba.android.dingtalk.scan.manifestscan;

/** Told of each manifest element of one kind, with its android:name. */
public interface NodeVisitor {
    void onNode(String name, XmlParser$XmlNode node);

    void onException(ManifestParseException exception);
}
