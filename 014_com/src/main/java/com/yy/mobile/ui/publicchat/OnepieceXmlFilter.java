/*
 * Parses a chat message string into an XmlChannelMessage and adds medal entries found in onepiece
 * extra elements. Because the local flag is false, every call currently returns the result of the
 * inherited single-argument parseNobleChannelMessage. On the remaining path the message is
 * checked, parsed to a DOM, filled by the document-based parseNobleChannelMessage, and then given
 * one medal per matching xiaoer element plus at most one xcx medal. Invalid, unparsable or failing
 * input still yields a message whose text is the raw string.
 */
package com.yy.mobile.ui.publicchat;

import android.text.TextUtils;

import com.yy.mobile.richtext.XmlChannelMessage;
import com.yy.mobile.richtext.XmlFilter;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class OnepieceXmlFilter extends XmlFilter {
    public static XmlChannelMessage parseOnepieceChannelMessage(String message) {
        boolean currentIsSmallVersion = false;
        if (!currentIsSmallVersion) {
            return parseNobleChannelMessage(message);
        }
        XmlChannelMessage xmlChannelMessage = new XmlChannelMessage();
        // Text that fails checkValid is returned as plain text with no parsing.
        if (!checkValid(message)) {
            xmlChannelMessage.text = message;
            return xmlChannelMessage;
        }
        try {
            String checkLegalMsg = message.replaceFirst("\\u2029", "");
            Document document = parserXml(checkLegalMsg);
            if (document == null) {
                xmlChannelMessage.text = message;
                return xmlChannelMessage;
            }
            // The document overload fills the base fields first; the medals below are appended to
            // its commonMedals list, created here if it is still null.
            xmlChannelMessage = parseNobleChannelMessage(xmlChannelMessage, document, message);
            Element root = document.getDocumentElement();
            NodeList xiaoerNodeList = root.getElementsByTagName("xiaoer");
            if (xiaoerNodeList != null) {
                for (int i = 0; i < xiaoerNodeList.getLength(); i++) {
                    Node xiaoerNode = xiaoerNodeList.item(i);
                    // getElementsByTagName finds xiaoer at any depth, but only nodes whose direct
                    // parent is an extra element with id onepiece qualify, and each qualifying
                    // node with isxiaoer true adds its own medal, so two such nodes add two.
                    if (xiaoerNode != null && xiaoerNode.getParentNode() != null && "extra".equals(xiaoerNode.getParentNode().getNodeName())
                            && xiaoerNode.getParentNode().getAttributes().getNamedItem("id") != null
                            && "onepiece".equals(xiaoerNode.getParentNode().getAttributes().getNamedItem("id").getNodeValue())) {
                        NamedNodeMap namedNodeMap = xiaoerNode.getAttributes();
                        Node item = namedNodeMap.getNamedItem("isxiaoer");
                        if (item != null) {
                            boolean isXiaoer = StringUtils.safeParseBoolean(item.getNodeValue());
                            if (isXiaoer) {
                                if (xmlChannelMessage.commonMedals == null) {
                                    xmlChannelMessage.commonMedals = new ArrayList<Map<String, String>>();
                                }
                                Map<String, String> xiaoerMetal = new HashMap<String, String>();
                                xiaoerMetal.put("imgKey", "xiaoer");
                                xiaoerMetal.put("pos", "2");
                                xiaoerMetal.put("priority", "5");
                                xiaoerMetal.put("imgWidth", "50");
                                xiaoerMetal.put("imgHeight", "50");
                                xmlChannelMessage.commonMedals.add(xiaoerMetal);
                            }
                        }
                    }
                }
            }
            NodeList extraList = root.getElementsByTagName("extra");
            if (extraList != null && extraList.getLength() > 0) {
                // Both names live outside the loop, so an extra element missing id or ver reuses
                // the value from an earlier one; for example an extra with id onepiece followed by
                // one with only ver xcx_2 matches on the second.
                String extraName = null;
                String verName = null;
                for (int i = 0; i < extraList.getLength(); i++) {
                    Node item = extraList.item(i);
                    NamedNodeMap namedNodeMap = item.getAttributes();
                    if (namedNodeMap != null) {
                        Node nameAttr = namedNodeMap.getNamedItem("id");
                        if (nameAttr != null) {
                            extraName = nameAttr.getNodeValue();
                        }
                        Node verAttr = namedNodeMap.getNamedItem("ver");
                        if (verAttr != null) {
                            verName = verAttr.getNodeValue();
                        }
                    }
                    if ("onepiece".equals(extraName) && verName != null && verName.startsWith("xcx_")) {
                        if (xmlChannelMessage.commonMedals == null) {
                            xmlChannelMessage.commonMedals = new ArrayList<Map<String, String>>();
                        }
                        Map<String, String> onepieceMetal = new HashMap<String, String>();
                        onepieceMetal.put("imgKey", "xcx");
                        onepieceMetal.put("pos", "3");
                        onepieceMetal.put("priority", "1");
                        onepieceMetal.put("imgWidth", "36");
                        onepieceMetal.put("imgHeight", "36");
                        xmlChannelMessage.commonMedals.add(onepieceMetal);
                        // The break limits the xcx medal to one per message.
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including DOM errors, keeps whatever was parsed so far and only fills
            // text from the raw message when it is empty.
            MLog.error("OnepieceXmlFilter", "parseNobleChannelMessage error! " + throwable, new Object[0]);
            if (TextUtils.isEmpty(xmlChannelMessage.text)) {
                xmlChannelMessage.text = message;
            }
            return xmlChannelMessage;
        }

        if (TextUtils.isEmpty(xmlChannelMessage.text)) {
            xmlChannelMessage.text = message;
        }
        return xmlChannelMessage;
    }
}
