package com.fenrorex.chat.online.inter;

import com.fenrorex.chat.common.entity.TranslateResult;
import com.fenrorex.model.ai.recognizer.RecognizerReply;
import com.fenrorex.model.ai.synthesis.SynthesisReply;

/**
 * What the online chat model reports, on the main thread, for an utterance (its id is the session).
 */
public interface IChatOnlineCallback {
    void onRecognitionResult(RecognizerReply result);

    void onRecognitionError(int code);

    void onRecognitionEncodeFile(String path);

    void onTranslateResult(TranslateResult result);

    void onTranslateError(int status, int error);

    void onSynthesisSpeakStart(int id);

    void onSynthesisResult(SynthesisReply reply, String id);

    void onSynthesisSpeakFinish(int id);

    void onSynthesisSpeakError(int id, int code);

    void onNoNetwork();

    void onNoStorage();
}
