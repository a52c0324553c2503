// Host stand-in (live-streaming host).
package com.yy.mobile.yyprotocol.core;

import java.nio.charset.StandardCharsets;

public class Unpack {
    private final byte[] data;
    private int pos;

    public Unpack(byte[] data) {
        this.data = data;
    }

    public int popInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) v |= (data[pos++] & 0xFF) << (8 * i);
        return v;
    }

    public Uint32 popUint32() {
        return new Uint32(popInt());
    }

    public String popString() {
        int len = (data[pos] & 0xFF) | ((data[pos + 1] & 0xFF) << 8);
        pos += 2;
        String s = new String(data, pos, len, StandardCharsets.UTF_8);
        pos += len;
        return s;
    }
}
