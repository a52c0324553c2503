/*
 * Attribute visitor for the manifest root that forwards each attribute to a ManifestListener,
 * first storing the package attribute's value in the static AttributeUtils.packageName; parse
 * exceptions reach onException and are ignored.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$1 implements AttrVisitor {
    final ManifestListener listener;

    ManifestScanHelper$1(ManifestListener manifestListener) {
        this.listener = manifestListener;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onAttr(String str, XmlParser$XmlAttributeWrapper xmlAttributeWrapper) {
        // remember the manifest's package name
        if ("package".equals(str)) {
            AttributeUtils.packageName = AttributeUtils.getValue(xmlAttributeWrapper);
        }
        this.listener.onRootAttr(str, xmlAttributeWrapper);
    }
}
