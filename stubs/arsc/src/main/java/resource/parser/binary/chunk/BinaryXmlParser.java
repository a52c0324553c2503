// Stand-in for an outside binary-resource parser: walks the chunks of a compiled (binary) XML file.
package resource.parser.binary.chunk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class BinaryXmlParser {
    public static final int XML_TYPE = 0x0003;
    private static final int START_ELEMENT = 0x0102;
    private static final int END_ELEMENT = 0x0103;

    public static boolean isBinaryXml(byte[] data) {
        return data.length >= 8 && data[0] == XML_TYPE && data[1] == 0;
    }

    /** Returns the start tags in document order; depth 0 is the root element. */
    public static List<BinaryXmlElement> parse(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (!isBinaryXml(data)) {
            throw new IllegalArgumentException("not a binary XML file");
        }
        List<BinaryXmlElement> elements = new ArrayList<>();
        StringPool pool = null;
        int depth = 0;
        int pos = buf.getShort(2) & 0xffff;
        while (pos + 8 <= data.length) {
            int type = buf.getShort(pos) & 0xffff;
            int headerSize = buf.getShort(pos + 2) & 0xffff;
            int size = buf.getInt(pos + 4);
            if (size <= 0) {
                break;
            }
            if (type == StringPool.TYPE) {
                pool = new StringPool(buf, pos);
            } else if (type == START_ELEMENT) {
                int ext = pos + headerSize;
                int name = buf.getInt(ext + 4);
                int attrStart = buf.getShort(ext + 8) & 0xffff;
                int attrSize = buf.getShort(ext + 10) & 0xffff;
                int attrCount = buf.getShort(ext + 12) & 0xffff;
                List<BinaryXmlAttribute> attrs = new ArrayList<>();
                for (int i = 0; i < attrCount; i++) {
                    int a = ext + attrStart + i * attrSize;
                    buf.position(a + 12);
                    attrs.add(new BinaryXmlAttribute(pool, buf.getInt(a), buf.getInt(a + 4), buf.getInt(a + 8), ResValue.read(buf)));
                }
                elements.add(new BinaryXmlElement(pool.get(name), depth++, attrs));
            } else if (type == END_ELEMENT) {
                depth--;
            }
            pos += size;
        }
        return elements;
    }
}
