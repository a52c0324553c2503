// Host stand-in (live-streaming host).
package com.yy.mobile.yyprotocol.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Little-endian packing of the host's binary protocol. */
public class Pack {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public Pack push(int v) {
        for (int i = 0; i < 4; i++) out.write((v >>> (8 * i)) & 0xFF);
        return this;
    }

    public Pack push(Uint32 v) {
        return push(v.intValue());
    }

    public Pack push(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b.length & 0xFF);
        out.write((b.length >>> 8) & 0xFF);
        out.write(b, 0, b.length);
        return this;
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }
}
