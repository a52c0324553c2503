// Stand-in for an outside resources.arsc parser: a whole binary resource file and its top-level chunks.
package b.a.a.a;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class o {
    private final List<a_2> chunks = new ArrayList<>();

    public o(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int pos = 0;
        while (pos + 8 <= data.length) {
            a_2 chunk = a_2.read(buf, pos, null);
            chunks.add(chunk);
            if (chunk.size <= 0) {
                break;
            }
            pos += chunk.size;
        }
    }

    /** The top-level chunks in file order. */
    public List<a_2> a() {
        return chunks;
    }
}
