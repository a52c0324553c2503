package com.fenrorex.universal.entity.translate;

import com.fenrorex.universal.entity.language.Language;

/**
 * One translation asked of the engine: session, source and target language, text, and the
 * engine-specific extra (empty when none).
 */
public class TransRequest {
    private final int session;
    private final Language srcLang;
    private final Language dstLang;
    private final String text;
    private final String extra;

    public TransRequest(int session, Language srcLang, Language dstLang, String text, String extra) {
        this.session = session;
        this.srcLang = srcLang;
        this.dstLang = dstLang;
        this.text = text;
        this.extra = extra;
    }

    public int getSession() {
        return session;
    }

    public Language getSrcLang() {
        return srcLang;
    }

    public Language getDstLang() {
        return dstLang;
    }

    public String getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }
}
