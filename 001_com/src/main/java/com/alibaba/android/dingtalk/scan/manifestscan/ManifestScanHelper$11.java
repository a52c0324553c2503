/*
 * Node visitor that passes each node it is given, with its name, straight to
 * ManifestListener.onService; parse exceptions are received and dropped without action.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$11 implements NodeVisitor {
    final ManifestListener listener;

    ManifestScanHelper$11(ManifestListener manifestListener) {
        this.listener = manifestListener;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onNode(String str, XmlParser$XmlNode xmlNode) {
        this.listener.onService(str, xmlNode);
    }
}
