package com.alibaba.android.dingtalk.scan.manifestscan;

/**
 * ManifestListener for two manifests side by side: each call carries the part from both.
 */
public interface ManifestPairVisitor {
    void onRootAttr(String name, XmlParser$XmlAttributeWrapper first, XmlParser$XmlAttributeWrapper second);
    void onUsesSdkAttr(String name, XmlParser$XmlAttributeWrapper first, XmlParser$XmlAttributeWrapper second);
    void onSupportsScreensAttr(String name, XmlParser$XmlAttributeWrapper first, XmlParser$XmlAttributeWrapper second);
    void onApplicationAttr(String name, XmlParser$XmlAttributeWrapper first, XmlParser$XmlAttributeWrapper second);
    void onUsesPermission(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
    void onPermission(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
    void onUsesFeature(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
    void onActivity(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
    void onActivityAlias(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
    void onProvider(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
    void onService(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
    void onReceiver(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
    void onUsesLibrary(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
    void onMetaData(String name, XmlParser$XmlNode first, XmlParser$XmlNode second);
}
