// Stand-in for the speech synthesis engine (outside code): its callback.
package com.fenrorex.model.ai.synthesis;

/** Stand-in engine API (see SynthesisModel): what the synthesiser reports. */
public interface ICallback {

    void onAudio(SynthesisReply reply);

    void onError(int errorCode, int session);

    void onStarted(int session);

    void onFinished(int session);
}
