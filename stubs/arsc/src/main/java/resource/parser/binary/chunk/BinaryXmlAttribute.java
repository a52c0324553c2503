// Stand-in for an outside binary-resource parser: one attribute of a binary XML start tag.
package resource.parser.binary.chunk;

public class BinaryXmlAttribute {
    private final StringPool pool;
    private final int namespace;
    private final int name;
    private final int rawValue;
    private final ResValue typedValue;

    public BinaryXmlAttribute(StringPool pool, int namespace, int name, int rawValue, ResValue typedValue) {
        this.pool = pool;
        this.namespace = namespace;
        this.name = name;
        this.rawValue = rawValue;
        this.typedValue = typedValue;
    }

    public String getName() {
        return pool.get(name);
    }

    public String getNamespace() {
        return pool.get(namespace);
    }

    public String getRawValue() {
        return pool.get(rawValue);
    }

    public ResValue getTypedValue() {
        return typedValue;
    }

    public String getString(int index) {
        return pool.get(index);
    }
}
