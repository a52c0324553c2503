/*
 * Holds the state of one conversation translation request: a session id, source and target
 * languages, a side flag, the recognized and translated text, and the TimeOutManager task tied to
 * it. It is a mutable holder with a toString for logging and no logic of its own.
 */
package com.fenrorex.chat.entity;

import com.fenrorex.chat.utils.TimeOutManager;
import com.fenrorex.universal.entity.language.Language;

public class ConvRequest {
    /**
     * 0 on a new instance until setSessionId is called.
     */
    private int sessionId;
    private Language srcLanguage;
    private Language transLanguage;
    /**
     * Read through isKeyA and written through setKeyA; false by default.
     */
    private boolean isKeyA;
    private String msg_asr;
    private String msg_trans;

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public Language getSrcLanguage() {
        return srcLanguage;
    }

    public void setSrcLanguage(Language srcLanguage) {
        this.srcLanguage = srcLanguage;
    }

    public Language getTransLanguage() {
        return transLanguage;
    }

    public void setTransLanguage(Language transLanguage) {
        this.transLanguage = transLanguage;
    }

    public TimeOutManager.RequestTask getRequestTask() {
        return requestTask;
    }

    public void setRequestTask(TimeOutManager.RequestTask requestTask) {
        this.requestTask = requestTask;
    }

    /**
     * Null until setRequestTask is called; it keeps the timeout task reachable from the request.
     */
    private TimeOutManager.RequestTask requestTask;

    public boolean isKeyA() {
        return isKeyA;
    }

    public void setKeyA(boolean keyA) {
        isKeyA = keyA;
    }

    public String getMsg_asr() {
        return msg_asr;
    }

    public void setMsg_asr(String msg_asr) {
        this.msg_asr = msg_asr;
    }

    public String getMsg_trans() {
        return msg_trans;
    }

    public void setMsg_trans(String msg_trans) {
        this.msg_trans = msg_trans;
    }

    @Override
    public String toString() {
        return "ConvRequest{" +
                "sessionId=" + sessionId +
                ", srcLanguage=" + srcLanguage +
                ", transLanguage=" + transLanguage +
                ", isKeyA=" + isKeyA +
                ", msg_asr='" + msg_asr + '\'' +
                ", msg_trans='" + msg_trans + '\'' +
                ", requestTask=" + requestTask +
                '}';
    }
}
