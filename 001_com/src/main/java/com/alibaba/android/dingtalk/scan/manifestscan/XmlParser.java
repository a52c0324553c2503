package com.alibaba.android.dingtalk.scan.manifestscan;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xmldoc.DocumentAttribute;

import resource.parser.binary.chunk.BinaryXmlAttribute;
import resource.parser.binary.chunk.BinaryXmlElement;
import resource.parser.binary.chunk.BinaryXmlParser;

/**
 * Reads an AndroidManifest.xml, text (as in an AAR) or compiled binary XML (as in an APK), into its
 * elements in document order.
 */
public class XmlParser {
    private final List nodes = new ArrayList();

    public XmlParser(File file) throws ManifestParseException {
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            if (BinaryXmlParser.isBinaryXml(data)) {
                readBinary(data);
            } else {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                readText(factory.newDocumentBuilder().parse(new ByteArrayInputStream(data)).getDocumentElement(), "");
            }
        } catch (Exception e) {
            throw new ManifestParseException("cannot parse " + file.getName() + ": " + e.getMessage(), e);
        }
    }

    private void readText(Element element, String parentPath) {
        XmlParser$XmlNode node = new XmlParser$XmlNode(parentPath + element.getTagName());
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attr = (Attr) attributes.item(i);
            if ("http://www.w3.org/2000/xmlns/".equals(attr.getNamespaceURI())) {
                continue;
            }
            String name = attr.getLocalName() != null ? attr.getLocalName() : attr.getName();
            node.getAttrs().put(name, new XmlParser$XmlAttributeWrapper(new DocumentAttribute(name, attr.getNamespaceURI(), attr.getValue())));
        }
        nodes.add(node);
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                readText((Element) child, node.getPath() + "/");
            }
        }
    }

    private void readBinary(byte[] data) {
        List path = new ArrayList();
        for (BinaryXmlElement element : BinaryXmlParser.parse(data)) {
            while (path.size() > element.depth) {
                path.remove(path.size() - 1);
            }
            path.add(element.name);
            XmlParser$XmlNode node = new XmlParser$XmlNode(String.join("/", path));
            for (BinaryXmlAttribute attr : element.attributes) {
                node.getAttrs().put(attr.getName(), new XmlParser$XmlAttributeWrapper(attr));
            }
            nodes.add(node);
        }
    }

    /** The elements at path, e.g. "manifest/application/activity", in document order. */
    public List getNodes(String path) {
        List found = new ArrayList();
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            XmlParser$XmlNode node = (XmlParser$XmlNode) it.next();
            if (node.getPath().equals(path)) {
                found.add(node);
            }
        }
        return found;
    }
}
