// Host stand-in (live-streaming host).
package com.yy.mobile.richtext;

import android.text.TextUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/** Chat messages in XML: <msg><txt data="..."/><noble level="n"/>...</msg>. */
public abstract class XmlFilter {
    public static boolean checkValid(String message) {
        return message != null && message.contains("<") && message.contains(">");
    }

    public static Document parserXml(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static XmlChannelMessage parseNobleChannelMessage(String message) {
        XmlChannelMessage msg = new XmlChannelMessage();
        Document document = checkValid(message) ? parserXml(message.replaceFirst("\\u2029", "")) : null;
        if (document == null) {
            msg.text = message;
            return msg;
        }
        return parseNobleChannelMessage(msg, document, message);
    }

    public static XmlChannelMessage parseNobleChannelMessage(XmlChannelMessage msg, Document document, String message) {
        Element root = document.getDocumentElement();
        NodeList txt = root.getElementsByTagName("txt");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < txt.getLength(); i++) {
            Node data = txt.item(i).getAttributes().getNamedItem("data");
            if (data != null) sb.append(data.getNodeValue());
        }
        msg.text = sb.length() > 0 ? sb.toString() : root.getTextContent();
        NodeList noble = root.getElementsByTagName("noble");
        if (noble.getLength() > 0) {
            Node level = noble.item(0).getAttributes().getNamedItem("level");
            if (level != null && !TextUtils.isEmpty(level.getNodeValue())) msg.nobleLevel = Integer.parseInt(level.getNodeValue());
        }
        return msg;
    }
}
