// Stand-in for an outside text-XML document library: one attribute with its qualified name and namespace.
package org.xmldoc;

public class DocumentAttribute {
    private final QualifiedName qualifiedName;
    private final Namespace namespace;
    private final String value;

    public DocumentAttribute(String localName, String namespaceUri, String value) {
        this.qualifiedName = new QualifiedName(localName);
        this.namespace = new Namespace(namespaceUri);
        this.value = value;
    }

    public QualifiedName getQualifiedName() {
        return qualifiedName;
    }

    public Namespace getNamespace() {
        return namespace;
    }

    public String getValue() {
        return value;
    }

    public static class QualifiedName {
        private final String localName;

        QualifiedName(String localName) {
            this.localName = localName;
        }

        public String getLocalName() {
            return localName;
        }
    }

    public static class Namespace {
        private final String uri;

        Namespace(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }
    }
}
