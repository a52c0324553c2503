// Stand-in for an outside resources.arsc parser: the resource table chunk (global string pool and packages).
package b.a.a.a;

import java.nio.ByteBuffer;

public class t extends j {
    static final int TYPE = 0x0002;

    t(ByteBuffer buf, int offset) {
        super(buf, offset);
        s pool = stringPool();
        for (a_2 chunk : g.values()) {
            if (chunk instanceof j) {
                for (a_2 child : ((j) chunk).g.values()) {
                    if (child instanceof D) {
                        ((D) child).resolve(pool == null ? null : pool.pool);
                    }
                }
            }
        }
    }
}
