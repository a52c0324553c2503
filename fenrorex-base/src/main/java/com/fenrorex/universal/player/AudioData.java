package com.fenrorex.universal.player;

/**
 * A chunk of audio for a player: its index in the stream, the bytes, and the session it belongs to.
 */
public class AudioData {
    private final int index;
    private final byte[] data;
    private int session;

    public AudioData(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }

    public int getSession() {
        return session;
    }

    public void setSession(int session) {
        this.session = session;
    }
}
