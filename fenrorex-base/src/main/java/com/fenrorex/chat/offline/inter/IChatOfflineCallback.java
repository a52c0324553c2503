package com.fenrorex.chat.offline.inter;

import com.fenrorex.chat.common.entity.TranslateResult;
import com.fenrorex.model.ai.synthesis.SynthesisReply;
import com.fenrorex.universal.speech.RecognitionResult;

/**
 * What the offline chat model reports, on the main thread, for an utterance (its id is the session).
 */
public interface IChatOfflineCallback {
    void onRecognitionResult(RecognitionResult reply);

    void onRecognitionError(int alaisId);

    void onRecognitionEncodeFile(String filePath);

    void onTranslateResult(TranslateResult reply);

    void onTranslateError(int code, int id);

    void onSynthesisSpeakStart(int alaisId);

    void onSynthesisResult(SynthesisReply reply);

    void onSynthesisSpeakFinish(int alaisId);

    void onSynthesisSpeakError(int alaisId, int code);

    void onNoOfflinePacket();

    void onNoNetwork();

    void onNoStorage();
}
