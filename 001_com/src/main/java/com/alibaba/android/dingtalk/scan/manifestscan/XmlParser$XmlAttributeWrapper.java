/*
 * Read-only snapshot of one XML attribute, built either from a binary XML attribute or from a
 * parsed document attribute, and exposing name, namespace, raw value and typed value through plain
 * getters. All four fields are filled once in a constructor and never change afterwards.
 */
package com.alibaba.android.dingtalk.scan.manifestscan;

import org.xmldoc.DocumentAttribute;

import resource.parser.binary.chunk.BinaryXmlAttribute;
import resource.parser.binary.chunk.ResValue;
import resource.parser.binary.chunk.ResValueType;

public class XmlParser$XmlAttributeWrapper {
    private final String attrName;
    private final String attrNameSpace;
    private final String attrRawValue;
    private final String attrTypedValue;

    XmlParser$XmlAttributeWrapper(BinaryXmlAttribute attribute) {
        this.attrName = attribute.getName();
        this.attrNameSpace = attribute.getNamespace();
        this.attrRawValue = attribute.getRawValue();
        ResValue value = attribute.getTypedValue();
        // string values hold an index into the string pool, other types are shown as their raw data
        if (value == null || value.getType().getCode() != ResValueType.STRING.getCode()) {
            // A missing typed value gives null; a non-string type, for example one whose data is
            // 16, is stored as the text 16.
            this.attrTypedValue = value != null ? String.valueOf(value.getData()) : null;
        } else {
            // The string is looked up through the attribute itself, so the result depends on that
            // attribute's own string table.
            this.attrTypedValue = attribute.getString(value.getData());
        }
    }

    XmlParser$XmlAttributeWrapper(DocumentAttribute attribute) {
        this.attrName = attribute.getQualifiedName().getLocalName();
        this.attrNameSpace = attribute.getNamespace().getUri();
        this.attrRawValue = attribute.getValue();
        // Document attributes carry no typed value, so callers of typedValue must handle null for
        // this source.
        this.attrTypedValue = null;
    }

    public String name() {
        return this.attrName;
    }

    public String nameSpace() {
        return this.attrNameSpace;
    }

    public String rawValue() {
        return this.attrRawValue;
    }

    /**
     * Null when the wrapper came from a DocumentAttribute or when the binary attribute had no
     * typed value.
     */
    public String typedValue() {
        return this.attrTypedValue;
    }
}
