/*
 * Node visitor that passes each node it is given, with its name, straight to
 * ManifestListener.onUsesFeature; parse exceptions are received and dropped without action.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$7 implements NodeVisitor {
    final ManifestListener listener;

    ManifestScanHelper$7(ManifestListener manifestListener) {
        this.listener = manifestListener;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onNode(String str, XmlParser$XmlNode xmlNode) {
        this.listener.onUsesFeature(str, xmlNode);
    }
}
