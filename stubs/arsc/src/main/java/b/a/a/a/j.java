// Stand-in for an outside resources.arsc parser: a chunk holding chunks (used for the package chunk).
package b.a.a.a;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

public class j extends a_2 {
    static final int PACKAGE_TYPE = 0x0200;
    /** Child chunks keyed by their file offset, in file order. */
    public final Map<Integer, a_2> g = new LinkedHashMap<>();
    /** The package's key strings (second string pool), null outside a package. */
    s keyStrings;

    j(ByteBuffer buf, int offset) {
        super(buf, offset);
        int pos = offset + headerSize;
        int end = offset + size;
        int pools = 0;
        while (pos + 8 <= end) {
            a_2 chunk = read(buf, pos, this);
            if (chunk instanceof s && type == PACKAGE_TYPE && ++pools == 2) {
                keyStrings = (s) chunk;
            }
            g.put(pos, chunk);
            if (chunk.size <= 0) {
                break;
            }
            pos += chunk.size;
        }
    }

    /** The first string pool among the children, or null. */
    public s stringPool() {
        for (a_2 chunk : g.values()) {
            if (chunk instanceof s) {
                return (s) chunk;
            }
        }
        return null;
    }
}
