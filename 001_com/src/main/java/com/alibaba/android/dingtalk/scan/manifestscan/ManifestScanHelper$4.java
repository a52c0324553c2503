/*
 * Attribute visitor that passes each attribute name and its wrapper straight to
 * ManifestListener.onApplicationAttr; parse exceptions are received and dropped without action.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$4 implements AttrVisitor {
    final ManifestListener listener;

    ManifestScanHelper$4(ManifestListener manifestListener) {
        this.listener = manifestListener;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onAttr(String str, XmlParser$XmlAttributeWrapper xmlAttributeWrapper) {
        this.listener.onApplicationAttr(str, xmlAttributeWrapper);
    }
}
