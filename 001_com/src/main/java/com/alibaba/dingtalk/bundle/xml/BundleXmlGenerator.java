package com.alibaba.dingtalk.bundle.xml;

import com.alibaba.dingtalk.bundle.model.BundleModel;

import org.w3c.dom.Document;

/**
 * Base of the writers that turn a bundle model into an XML file: where it goes, a hook to check or
 * adjust the model before writing, and the write itself.
 */
public abstract class BundleXmlGenerator {

    public abstract String getOutputFilePath();

    /** Hook run before the document is written; the base accepts every bundle as it is. */
    public void prepareBundle(BundleModel bundle, Document document) {
    }

    public abstract void writeXmlFile(Document document, String fileName);
}
