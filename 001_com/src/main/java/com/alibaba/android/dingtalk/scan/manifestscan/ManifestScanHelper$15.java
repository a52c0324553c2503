/*
 * Paired attribute visitor for root attributes: for the package attribute it stores the first
 * wrapper's value in AttributeUtils.firstPackageName and the second's in secondPackageName, then
 * forwards every attribute pair to ManifestPairVisitor.onRootAttr. The statics are set before the
 * delegate runs, so the delegate can already read them; exceptions are ignored.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

final class ManifestScanHelper$15 implements PairAttrVisitor {
    final ManifestPairVisitor delegate;

    ManifestScanHelper$15(ManifestPairVisitor manifestPairVisitor) {
        this.delegate = manifestPairVisitor;
    }

    @Override
    public void onException(ManifestParseException manifestParseException) {
    }

    @Override
    public void onAttr(String str, XmlParser$XmlAttributeWrapper xmlAttributeWrapper, XmlParser$XmlAttributeWrapper xmlAttributeWrapper2) {
        // remember the package names of both manifests
        if ("package".equals(str)) {
            AttributeUtils.firstPackageName = AttributeUtils.getValue(xmlAttributeWrapper);
            AttributeUtils.secondPackageName = AttributeUtils.getValue(xmlAttributeWrapper2);
        }
        this.delegate.onRootAttr(str, xmlAttributeWrapper, xmlAttributeWrapper2);
    }
}
