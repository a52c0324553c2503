// Stand-in for the machine translation engine (outside code): its callback.
package com.fenrorex.model.ai.translate;

/** Stand-in engine API (see TranslateModel): what the translator reports. */
public interface ICallback {

    void onResult(TranslateReply reply);

    void onError(int errorCode, int session);
}
