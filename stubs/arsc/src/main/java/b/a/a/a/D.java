// Stand-in for an outside resources.arsc parser: a type chunk (one configuration's entries of one type).
package b.a.a.a;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import resource.parser.binary.chunk.StringPool;

public class D extends a_2 {
    static final int TYPE = 0x0201;
    private final Map<Integer, E> entries = new LinkedHashMap<>();

    D(ByteBuffer buf, int offset, j parent) {
        super(buf, offset);
        int count = buf.getInt(offset + 12);
        int entriesStart = buf.getInt(offset + 16);
        StringPool keys = parent != null && parent.keyStrings != null ? parent.keyStrings.pool : null;
        for (int i = 0; i < count; i++) {
            int entryOffset = buf.getInt(offset + headerSize + i * 4);
            if (entryOffset != -1) {
                entries.put(i, new E(buf, offset + entriesStart + entryOffset, keys));
            }
        }
    }

    /** Entries by index within the type; absent entries are left out. */
    public Map<Integer, E> j() {
        return entries;
    }

    void resolve(StringPool strings) {
        for (E entry : entries.values()) {
            entry.resolve(strings);
        }
    }
}
