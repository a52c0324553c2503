// Stand-in for the speech recognition engine (outside code): its result.
package com.fenrorex.model.ai.recognizer;

/** Stand-in engine API (see RecognizerModel): one recognition result of a session. */
public class RecognizerReply {
    private final int session;
    private final int langId;
    private final String text;
    private final boolean stream;

    public RecognizerReply(int session, int langId, String text, boolean stream) {
        this.session = session;
        this.langId = langId;
        this.text = text;
        this.stream = stream;
    }

    public int getSession() {
        return session;
    }

    public int getLangId() {
        return langId;
    }

    public String getText() {
        return text;
    }

    /** True for a partial (still streaming) result, false for the final one. */
    public boolean getStream() {
        return stream;
    }

    @Override
    public String toString() {
        return "RecognizerReply{session=" + session + ", langId=" + langId + ", text='" + text + "', stream=" + stream + '}';
    }
}
