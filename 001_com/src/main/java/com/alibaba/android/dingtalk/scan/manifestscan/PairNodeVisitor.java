package com.alibaba.android.dingtalk.scan.manifestscan;

/** Like NodeVisitor, for the same element in two manifests. */
public interface PairNodeVisitor {
    void onNode(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);

    void onException(ManifestParseException exception);
}
