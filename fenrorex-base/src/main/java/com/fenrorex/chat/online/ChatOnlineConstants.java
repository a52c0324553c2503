package com.fenrorex.chat.online;

/**
 * Constants of the online chat.
 */
public final class ChatOnlineConstants {

    /** Ending of the synthesised audio files. */
    public static final String audio_suffix = "tts.pcm";

    private ChatOnlineConstants() {
    }
}
