// Stand-in for an outside binary-resource parser: a start tag of a binary XML file with its depth.
package resource.parser.binary.chunk;

import java.util.List;

public class BinaryXmlElement {
    public final String name;
    public final int depth;
    public final List<BinaryXmlAttribute> attributes;

    public BinaryXmlElement(String name, int depth, List<BinaryXmlAttribute> attributes) {
        this.name = name;
        this.depth = depth;
        this.attributes = attributes;
    }
}
