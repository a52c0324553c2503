/*
 * Validates a bundle before XML generation and writes the resulting DOM document to the path given
 * at construction. prepareBundle runs the parent's preparation first and then applies checks that
 * can reject the bundle. writeXmlFile makes sure the build cache directory exists and then
 * serializes the document with indentation.
 */
package com.alibaba.dingtalk.extension

import com.alibaba.dingtalk.bundle.BundleLog
import com.alibaba.dingtalk.bundle.model.BundleModel
import com.alibaba.dingtalk.bundle.xml.BundleXmlGenerator
import org.w3c.dom.Document
import java.io.File
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

/**
 * bundle.xml xml文件输出
 */
class BundleXmlWriter(outputPath: String) : BundleXmlGenerator() {

    val outputPath: String = outputPath;
    override fun getOutputFilePath(): String {
        return outputPath;
    }

    override fun prepareBundle(bundle: BundleModel, document: Document) {
        super.prepareBundle(bundle, document)

        if (TransformContext.IS_OPENPLUGIN) {
            // This runs after super.prepareBundle, so an open-plugin build is always marked
            // unofficial, whatever flag the parent set.
            bundle.setOfficial(false)
            BundleLog.info("build open plugin.")
        }

        // The blank check comes first, so the character check below runs only on a non-blank id.
        if (bundle.getBundleId().isNullOrBlank()) {
            throw IllegalArgumentException("bundle id should not be null or empty，please check bundle.xml <id/> node.")
        }

        bundle.getBundleId()?.also {
            // For example, "my bundle" or "a@b" is rejected here, while "a.b-c" passes.
            if (it.contains(" ") || it.contains("@") || it.contains("$") || it.contains("#")) {
                throw IllegalArgumentException("bundle id should not contain blank space or '@','$','#'，please check bundle.xml <id/> node.")
            }
        }
    }

    override fun writeXmlFile(document: Document?, fileName: String) {
        BundleLog.info("TransformBundleXmlGenerator.outputXmlFile....")

        val fileDir = File(TransformContext.instance.buildCacheFileDir)
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }

        val tf = TransformerFactory.newInstance()
        val transformer = tf.newTransformer()
        transformer.setOutputProperty(OutputKeys.INDENT, "yes")
        // The indentation width is set through the Apache XSLT extension key, which only
        // transformers that recognise it apply.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
        // The output goes to getOutputFilePath(), the constructor's path, and not to a path built
        // from the fileName argument.
        transformer.transform(DOMSource(document), StreamResult(File(getOutputFilePath())))
        DtUtils.logInfo("write Bundle file：" + getOutputFilePath())
    }

}
