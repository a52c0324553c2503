/*
 * Node visitor that passes each node it is given, with its name, straight to
 * ManifestListener.onActivity; parse exceptions are received and dropped without action.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$8 implements NodeVisitor {
    final ManifestListener listener;

    ManifestScanHelper$8(ManifestListener manifestListener) {
        this.listener = manifestListener;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onNode(String str, XmlParser$XmlNode xmlNode) {
        this.listener.onActivity(str, xmlNode);
    }
}
