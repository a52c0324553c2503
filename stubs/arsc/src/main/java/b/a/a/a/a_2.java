// Stand-in for an outside resources.arsc parser: the base of every chunk (type, header size, size, offset).
package b.a.a.a;

import java.nio.ByteBuffer;

public abstract class a_2 {
    public final int type;
    public final int headerSize;
    public final int size;
    public final int offset;

    protected a_2(ByteBuffer buf, int offset) {
        this.offset = offset;
        this.type = buf.getShort(offset) & 0xffff;
        this.headerSize = buf.getShort(offset + 2) & 0xffff;
        this.size = buf.getInt(offset + 4);
    }

    /** Reads the chunk at offset: table, package, type, or a plain chunk for the rest. */
    static a_2 read(ByteBuffer buf, int offset, j parent) {
        int type = buf.getShort(offset) & 0xffff;
        switch (type) {
            case t.TYPE:
                return new t(buf, offset);
            case j.PACKAGE_TYPE:
                return new j(buf, offset);
            case D.TYPE:
                return new D(buf, offset, parent);
            case s.TYPE:
                return new s(buf, offset);
            default:
                return new a_2(buf, offset) {
                };
        }
    }
}
