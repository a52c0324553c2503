package com.fenrorex.message;

import android.content.Context;

import com.fenrorex.universal.app.Framework;

/**
 * Base of a message handler: once made, it receives the push channel's packets.
 */
public abstract class BaseMessage implements Framework.PacketListener {

    public BaseMessage(Context context) {
        Framework.addPacketListener(this);
    }
}
