// Stand-in for an outside binary-resource parser: the Res_value data types.
package resource.parser.binary.chunk;

public enum ResValueType {
    NULL(0x00), REFERENCE(0x01), ATTRIBUTE(0x02), STRING(0x03), FLOAT(0x04), DIMENSION(0x05),
    FRACTION(0x06), INT_DEC(0x10), INT_HEX(0x11), INT_BOOLEAN(0x12), INT_COLOR_ARGB8(0x1c),
    INT_COLOR_RGB8(0x1d), INT_COLOR_ARGB4(0x1e), INT_COLOR_RGB4(0x1f), UNKNOWN(-1);

    private final int code;

    ResValueType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ResValueType fromCode(int code) {
        for (ResValueType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return UNKNOWN;
    }
}
