/*
 * Node visitor that passes each node it is given, with its name, straight to
 * ManifestListener.onActivityAlias; parse exceptions are received and dropped without any action.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$9 implements NodeVisitor {
    final ManifestListener listener;

    ManifestScanHelper$9(ManifestListener manifestListener) {
        this.listener = manifestListener;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onNode(String str, XmlParser$XmlNode xmlNode) {
        this.listener.onActivityAlias(str, xmlNode);
    }
}
