// Stand-in for an outside resources.arsc parser: a resource value with its entry key and, for strings, its text.
package b.a.a.a;

import resource.parser.binary.chunk.ResValue;
import resource.parser.binary.chunk.ResValueType;
import resource.parser.binary.chunk.StringPool;

public class u extends ResValue {
    private final String key;
    private String text;

    u(String key, ResValue value) {
        super(value.getType(), value.getData());
        this.key = key;
    }

    void resolve(StringPool strings) {
        if (getType() == ResValueType.STRING && strings != null) {
            text = strings.get(getData());
        }
    }

    @Override
    public String toString() {
        return key + "=" + (text != null ? text : super.toString());
    }
}
