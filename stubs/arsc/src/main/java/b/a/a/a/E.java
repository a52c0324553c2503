// Stand-in for an outside resources.arsc parser: one entry of a type chunk, simple or complex (a map of values).
package b.a.a.a;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import resource.parser.binary.chunk.ResValue;
import resource.parser.binary.chunk.StringPool;

public class E {
    private static final int FLAG_COMPLEX = 0x0001;
    private final String key;
    private final boolean complex;
    private final u value;
    private final Map<Integer, u> values = new LinkedHashMap<>();

    E(ByteBuffer buf, int offset, StringPool keys) {
        int headerSize = buf.getShort(offset) & 0xffff;
        int flags = buf.getShort(offset + 2) & 0xffff;
        int keyIndex = buf.getInt(offset + 4);
        key = keys == null ? String.valueOf(keyIndex) : keys.get(keyIndex);
        complex = (flags & FLAG_COMPLEX) != 0;
        if (complex) {
            int count = buf.getInt(offset + 12);
            value = null;
            for (int i = 0; i < count; i++) {
                int pos = offset + headerSize + i * 12;
                buf.position(pos + 4);
                values.put(buf.getInt(pos), new u(key, ResValue.read(buf)));
            }
        } else {
            buf.position(offset + headerSize);
            value = new u(key, ResValue.read(buf));
        }
    }

    /** True for a complex (bag) entry. */
    public boolean m() {
        return complex;
    }

    /** Values of a complex entry, keyed by attribute id. */
    public Map<Integer, u> f() {
        return values;
    }

    /** Value of a simple entry. */
    public u d() {
        return value;
    }

    public String key() {
        return key;
    }

    void resolve(StringPool strings) {
        if (value != null) {
            value.resolve(strings);
        }
        for (u v : values.values()) {
            v.resolve(strings);
        }
    }
}
