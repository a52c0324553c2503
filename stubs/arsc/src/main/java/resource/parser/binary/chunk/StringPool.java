// Stand-in for an outside binary-resource parser: the string pool chunk (UTF-8 and UTF-16).
package resource.parser.binary.chunk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class StringPool {
    public static final int TYPE = 0x0001;
    private final String[] strings;

    /** Reads the pool chunk starting at offset. */
    public StringPool(ByteBuffer data, int offset) {
        ByteBuffer buf = data.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int count = buf.getInt(offset + 8);
        int flags = buf.getInt(offset + 16);
        int stringsStart = buf.getInt(offset + 20);
        int headerSize = buf.getShort(offset + 2) & 0xffff;
        boolean utf8 = (flags & 0x100) != 0;
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int pos = offset + stringsStart + buf.getInt(offset + headerSize + i * 4);
            strings[i] = utf8 ? readUtf8(buf, pos) : readUtf16(buf, pos);
        }
    }

    private static String readUtf8(ByteBuffer buf, int pos) {
        pos += (buf.get(pos) & 0x80) != 0 ? 2 : 1; // character count
        int len = buf.get(pos) & 0xff;
        if ((len & 0x80) != 0) {
            len = ((len & 0x7f) << 8) | (buf.get(pos + 1) & 0xff);
            pos += 2;
        } else {
            pos += 1;
        }
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = buf.get(pos + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String readUtf16(ByteBuffer buf, int pos) {
        int len = buf.getShort(pos) & 0xffff;
        if ((len & 0x8000) != 0) {
            len = ((len & 0x7fff) << 16) | (buf.getShort(pos + 2) & 0xffff);
            pos += 2;
        }
        pos += 2;
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = buf.getChar(pos + i * 2);
        }
        return new String(chars);
    }

    public String get(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    public int size() {
        return strings.length;
    }
}
