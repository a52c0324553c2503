/*
 * Paired node visitor that forwards each node name with its two nodes, in the order received, to
 * ManifestPairVisitor.onActivityAlias; parse exceptions are received and ignored.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$23 implements PairNodeVisitor {
    final ManifestPairVisitor delegate;

    ManifestScanHelper$23(ManifestPairVisitor manifestPairVisitor) {
        this.delegate = manifestPairVisitor;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onNode(String str, XmlParser$XmlNode xmlNode, XmlParser$XmlNode xmlNode2) {
        this.delegate.onActivityAlias(str, xmlNode, xmlNode2);
    }
}
