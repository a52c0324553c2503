package com.fenrorex.universal.speech;

/**
 * The text recognised from one utterance, in language langId.
 */
public class RecognitionResult {

    private final int session;
    private final int langId;
    private final String text;

    public RecognitionResult(int session, int langId, String text) {
        this.session = session;
        this.langId = langId;
        this.text = text;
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
}
