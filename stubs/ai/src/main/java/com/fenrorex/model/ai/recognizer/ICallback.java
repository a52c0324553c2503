// Stand-in for the speech recognition engine (outside code): its callback.
package com.fenrorex.model.ai.recognizer;

/** Stand-in engine API (see RecognizerModel): what the recogniser reports. */
public interface ICallback {

    void onEncodeFile(String path);

    void onResult(RecognizerReply reply);

    void onError(int state);
}
