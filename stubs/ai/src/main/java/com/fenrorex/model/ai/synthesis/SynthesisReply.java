// Stand-in for the speech synthesis engine (outside code): its result.
package com.fenrorex.model.ai.synthesis;

/** Stand-in engine API (see SynthesisModel): the audio file made for a session. */
public class SynthesisReply {
    public static final int AUDIO_TYPE_MP3 = 1;
    public static final int AUDIO_TYPE_PCM = 2;

    private final int session;
    private final int audioType;
    private final String audioPath;

    public SynthesisReply(int session, int audioType, String audioPath) {
        this.session = session;
        this.audioType = audioType;
        this.audioPath = audioPath;
    }

    public int getSession() {
        return session;
    }

    /** AUDIO_TYPE_MP3 or AUDIO_TYPE_PCM. */
    public int getAudioType() {
        return audioType;
    }

    public String getAudioPath() {
        return audioPath;
    }
}
