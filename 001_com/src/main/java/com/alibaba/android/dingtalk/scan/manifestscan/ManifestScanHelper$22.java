/*
 * Paired node visitor that forwards each node name with its two nodes, in the order received, to
 * ManifestPairVisitor.onActivity; parse exceptions are received and ignored.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$22 implements PairNodeVisitor {
    final ManifestPairVisitor delegate;

    ManifestScanHelper$22(ManifestPairVisitor manifestPairVisitor) {
        this.delegate = manifestPairVisitor;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onNode(String str, XmlParser$XmlNode xmlNode, XmlParser$XmlNode xmlNode2) {
        this.delegate.onActivity(str, xmlNode, xmlNode2);
    }
}
