package com.alibaba.android.dingtalk.scan.manifestscan;

/**
 * Told of the parts of one AndroidManifest.xml: attributes of the root, uses-sdk, supports-screens and
 * application elements, and each element of the listed kinds with its android:name.
 */
public interface ManifestListener {
    void onRootAttr(String name, XmlParser$XmlAttributeWrapper attr);
    void onUsesSdkAttr(String name, XmlParser$XmlAttributeWrapper attr);
    void onSupportsScreensAttr(String name, XmlParser$XmlAttributeWrapper attr);
    void onApplicationAttr(String name, XmlParser$XmlAttributeWrapper attr);
    void onUsesPermission(String name, XmlParser$XmlNode node);
    void onPermission(String name, XmlParser$XmlNode node);
    void onUsesFeature(String name, XmlParser$XmlNode node);
    void onActivity(String name, XmlParser$XmlNode node);
    void onActivityAlias(String name, XmlParser$XmlNode node);
    void onProvider(String name, XmlParser$XmlNode node);
    void onService(String name, XmlParser$XmlNode node);
    void onReceiver(String name, XmlParser$XmlNode node);
    void onUsesLibrary(String name, XmlParser$XmlNode node);
    void onMetaData(String name, XmlParser$XmlNode node);
    void onException(ManifestParseException exception);
}
