/*
 * Describes one speech synthesis request: the text in value, its language, its conversation
 * session, an output file path and a Synthesis_Type that chooses among speaking, synthesizing or
 * both. It is a plain holder with only Java defaults, so type, value, language and dstFilePath
 * stay null and sessionId stays 0 until set.
 */
package com.fenrorex.chat.entity;

import com.fenrorex.universal.entity.language.Language;

public class SynthRequestEntity {
    public enum Synthesis_Type {
        MSG_SPEAK_ONLY,  // Speak only
        MSG_SYNTHESIS_ONLY, // Synthesize only
        MSG_SPEAK_SYNTHESIS, // Speak and synthesize
    }

    private Synthesis_Type type;

    private String dstFilePath;
    private String value;
    private Language language;
    /* Conversation ID */
    private int sessionId;


    public Synthesis_Type getType() {
        return type;
    }

    public void setType(Synthesis_Type type) {
        this.type = type;
    }

    public String getDstFilePath() {
        return dstFilePath;
    }

    public void setDstFilePath(String dstFilePath) {
        this.dstFilePath = dstFilePath;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
