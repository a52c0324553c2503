/*
 * Paired attribute visitor that hands each attribute name with its two wrappers, in the order
 * received, to ManifestPairVisitor.onSupportsScreensAttr; parse exceptions are received and
 * ignored.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$17 implements PairAttrVisitor {
    final ManifestPairVisitor delegate;

    ManifestScanHelper$17(ManifestPairVisitor manifestPairVisitor) {
        this.delegate = manifestPairVisitor;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onAttr(String str, XmlParser$XmlAttributeWrapper xmlAttributeWrapper, XmlParser$XmlAttributeWrapper xmlAttributeWrapper2) {
        this.delegate.onSupportsScreensAttr(str, xmlAttributeWrapper, xmlAttributeWrapper2);
    }
}
