package com.alibaba.android.dingtalk.scan.manifestscan;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks an AndroidManifest.xml and tells a ManifestListener of its parts.
 */
public class ManifestScanHelper {

    public static void visit(File manifestFile, ManifestListener listener) {
        XmlParser parser;
        try {
            parser = new XmlParser(manifestFile);
        } catch (ManifestParseException e) {
            listener.onException(e);
            return;
        }
        visitAttrs(parser, "manifest", new ManifestScanHelper$1(listener));
        visitAttrs(parser, "manifest/uses-sdk", new ManifestScanHelper$2(listener));
        visitAttrs(parser, "manifest/supports-screens", new ManifestScanHelper$3(listener));
        visitAttrs(parser, "manifest/application", new ManifestScanHelper$4(listener));
        visitNodes(parser, "manifest/uses-permission", new ManifestScanHelper$5(listener));
        visitNodes(parser, "manifest/permission", new ManifestScanHelper$6(listener));
        visitNodes(parser, "manifest/uses-feature", new ManifestScanHelper$7(listener));
        visitNodes(parser, "manifest/application/activity", new ManifestScanHelper$8(listener));
        visitNodes(parser, "manifest/application/activity-alias", new ManifestScanHelper$9(listener));
        visitNodes(parser, "manifest/application/provider", new ManifestScanHelper$10(listener));
        visitNodes(parser, "manifest/application/service", new ManifestScanHelper$11(listener));
        visitNodes(parser, "manifest/application/receiver", new ManifestScanHelper$12(listener));
        visitNodes(parser, "manifest/application/uses-library", new ManifestScanHelper$13(listener));
        visitNodes(parser, "manifest/application/meta-data", new ManifestScanHelper$14(listener));
    }

    private static void visitAttrs(XmlParser parser, String path, AttrVisitor visitor) {
        for (Iterator nodes = parser.getNodes(path).iterator(); nodes.hasNext(); ) {
            XmlParser$XmlNode node = (XmlParser$XmlNode) nodes.next();
            for (Iterator attrs = node.getAttrs().entrySet().iterator(); attrs.hasNext(); ) {
                Map.Entry entry = (Map.Entry) attrs.next();
                visitor.onAttr((String) entry.getKey(), (XmlParser$XmlAttributeWrapper) entry.getValue());
            }
        }
    }

    private static void visitNodes(XmlParser parser, String path, NodeVisitor visitor) {
        for (Iterator nodes = parser.getNodes(path).iterator(); nodes.hasNext(); ) {
            XmlParser$XmlNode node = (XmlParser$XmlNode) nodes.next();
            visitor.onNode(AttributeUtils.getValue((XmlParser$XmlAttributeWrapper) node.getAttrs().get("name")), node);
        }
    }
}
