// Stand-in for the machine translation engine (outside code): its result.
package com.fenrorex.model.ai.translate;

/** Stand-in engine API (see TranslateModel): one translation. */
public class TranslateReply {
    private final int session;
    private final int srcLangId;
    private final int dstLangId;
    private final String text;
    private final String resultText;

    public TranslateReply(int session, int srcLangId, int dstLangId, String text, String resultText) {
        this.session = session;
        this.srcLangId = srcLangId;
        this.dstLangId = dstLangId;
        this.text = text;
        this.resultText = resultText;
    }

    public int getSession() {
        return session;
    }

    public int getSrcLangId() {
        return srcLangId;
    }

    public int getDstLangId() {
        return dstLangId;
    }

    /** The source text. */
    public String getText() {
        return text;
    }

    public String getResultText() {
        return resultText;
    }
}
