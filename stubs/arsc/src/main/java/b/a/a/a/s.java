// Stand-in for an outside resources.arsc parser: a string pool chunk.
package b.a.a.a;

import java.nio.ByteBuffer;
import resource.parser.binary.chunk.StringPool;

public class s extends a_2 {
    static final int TYPE = StringPool.TYPE;
    public final StringPool pool;

    s(ByteBuffer buf, int offset) {
        super(buf, offset);
        pool = new StringPool(buf, offset);
    }
}
