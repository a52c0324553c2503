package com.alibaba.android.dingtalk.scan.manifestscan;

/** Like AttrVisitor, for the same attribute in two manifests. */
public interface PairAttrVisitor {
    void onAttr(String name, XmlParser$XmlAttributeWrapper first, XmlParser$XmlAttributeWrapper second);

    void onException(ManifestParseException exception);
}
