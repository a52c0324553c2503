// Host stand-in (live-streaming host).
package com.yymobile.core.ent.protos;

import com.google.protobuf.nano.MessageNano;

/** A protobuf-nano message sent over the ent channel. */
public abstract class EntMessageNano extends MessageNano implements IEntProtocol {
}
