/*
 * Attribute visitor that passes each attribute name and its wrapper straight to
 * ManifestListener.onUsesSdkAttr; parse exceptions are received and dropped without action.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$2 implements AttrVisitor {
    final ManifestListener listener;

    ManifestScanHelper$2(ManifestListener manifestListener) {
        this.listener = manifestListener;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onAttr(String str, XmlParser$XmlAttributeWrapper xmlAttributeWrapper) {
        this.listener.onUsesSdkAttr(str, xmlAttributeWrapper);
    }
}
