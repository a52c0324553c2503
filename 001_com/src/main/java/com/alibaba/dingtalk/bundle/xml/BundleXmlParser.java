package com.alibaba.dingtalk.bundle.xml;

import com.alibaba.dingtalk.bundle.model.BundleModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a bundle.xml: a {@code <bundle>} root with {@code <id>}, {@code <name>}, {@code <official>} and
 * the declaration elements that {@link BundleModel}'s records describe, plus {@code <android>} with
 * {@code <implementation path=""/>} children.
 */
public class BundleXmlParser {

    public BundleModel parse(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return parse(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    public BundleModel parse(InputStream in) {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException("bundle.xml parse failed: " + e.getMessage(), e);
        }
        BundleModel model = new BundleModel();
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (!(node instanceof Element)) {
                continue;
            }
            Element e = (Element) node;
            switch (e.getTagName()) {
                case "id":
                    model.setBundleId(e.getTextContent().trim());
                    break;
                case "name":
                    model.setBundleName(e.getTextContent().trim());
                    break;
                case "official":
                    model.setOfficial(Boolean.parseBoolean(e.getTextContent().trim()));
                    break;
                case "provided-service":
                    model.getProvidedServices().add(new BundleModel.ProvidedService(attr(e, "name"), attr(e, "class")));
                    break;
                case "service-interface":
                    BundleModel.ServiceInterface service = new BundleModel.ServiceInterface(attr(e, "name"));
                    service.getRequiredPermissions().addAll(names(e, "required-permission"));
                    model.getServiceInterfaces().add(service);
                    break;
                case "uses-permission":
                    model.getUsedPermissions().add(attr(e, "name"));
                    break;
                case "permission":
                    model.getDeclaredPermissions().add(new BundleModel.DeclaredPermission(attr(e, "name"), attr(e, "level"), attr(e, "group")));
                    break;
                case "event-receiver":
                    String sync = attr(e, "sync");
                    BundleModel.EventReceiver receiver = new BundleModel.EventReceiver(attr(e, "class"), sync == null ? "false" : sync);
                    receiver.getEvents().addAll(names(e, "event"));
                    model.getEventReceivers().add(receiver);
                    break;
                case "extension":
                    model.getExtensions().add(new BundleModel.Extension(attr(e, "id"), attr(e, "name"), attr(e, "class"),
                            attr(e, "extension-point"), attr(e, "extension-name")));
                    break;
                case "jsapi":
                    String method = attr(e, "method");
                    String subject = attr(e, "subject");
                    model.getJsApis().add(new BundleModel.JsApi(method == null ? null : new BundleModel.Api(method),
                            subject == null ? null : new BundleModel.Api(subject)));
                    break;
                case "android":
                    model.getAndroidModel().getImplementations().addAll(attrs(e, "implementation", "path"));
                    break;
                default:
                    break;
            }
        }
        return model;
    }

    private static String attr(Element e, String name) {
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    private static java.util.List<String> names(Element parent, String tag) {
        return attrs(parent, tag, "name");
    }

    private static java.util.List<String> attrs(Element parent, String tag, String attribute) {
        java.util.List<String> values = new java.util.ArrayList<>();
        NodeList list = parent.getElementsByTagName(tag);
        for (int i = 0; i < list.getLength(); i++) {
            values.add(((Element) list.item(i)).getAttribute(attribute));
        }
        return values;
    }
}
