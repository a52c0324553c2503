// Host stand-in (live-streaming host).
package com.yy.mobile.yyprotocol.core;

/** An unsigned 32-bit value. */
public class Uint32 {
    private final int value;

    public Uint32(int value) {
        this.value = value;
    }

    public Uint32(long value) {
        this.value = (int) value;
    }

    public static Uint32 toUInt(int value) {
        return new Uint32(value);
    }

    public int intValue() {
        return value;
    }

    public int toInt() {
        return value;
    }

    public long longValue() {
        return value & 0xFFFFFFFFL;
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof Uint32 && ((Uint32) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(longValue());
    }
}
