// Host stand-in (live-streaming host).
package com.yymobile.core.ent.protos;

import com.yy.mobile.yyprotocol.core.Uint32;

public interface IEntProtocol {
    Uint32 getMaxType();

    Uint32 getMinType();
}
