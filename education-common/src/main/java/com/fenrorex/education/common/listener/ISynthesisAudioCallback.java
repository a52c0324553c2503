package com.fenrorex.education.common.listener;

/** Answer of SynthesisAudioModel: audioType 1 = MP3 file, 2 = PCM file (16 kHz mono 16 bit). */
public interface ISynthesisAudioCallback {

    void onSynthesisResult(int session, int audioType, String audioPath);

    void onSynthesisError(int errorCode, int session);
}
