/*
 * Attribute visitor that passes each attribute name and its wrapper straight to
 * ManifestListener.onSupportsScreensAttr; parse exceptions are received and dropped without
 * action.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$3 implements AttrVisitor {
    final ManifestListener listener;

    ManifestScanHelper$3(ManifestListener manifestListener) {
        this.listener = manifestListener;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onAttr(String str, XmlParser$XmlAttributeWrapper xmlAttributeWrapper) {
        this.listener.onSupportsScreensAttr(str, xmlAttributeWrapper);
    }
}
