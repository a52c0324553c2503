// Stand-in for an outside binary-resource parser: one Res_value (size, type, data).
package resource.parser.binary.chunk;

import java.nio.ByteBuffer;

public class ResValue {
    private final ResValueType type;
    private final int data;

    public ResValue(ResValueType type, int data) {
        this.type = type;
        this.data = data;
    }

    /** Reads the 8-byte Res_value at the buffer's position. */
    public static ResValue read(ByteBuffer buf) {
        buf.getShort();
        buf.get();
        ResValueType type = ResValueType.fromCode(buf.get() & 0xff);
        return new ResValue(type, buf.getInt());
    }

    public ResValueType getType() {
        return type;
    }

    public int getData() {
        return data;
    }

    @Override
    public String toString() {
        return type + ":" + (type == ResValueType.INT_DEC ? String.valueOf(data) : "0x" + Integer.toHexString(data));
    }
}
