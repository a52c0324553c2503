package com.fenrorex.t3.chat.entity;

/**
 * One utterance of the chat: what was said (sourceMsg) in one language and its translation
 * (targetMsg) into the other; mySelf marks key A's side; audio is the spoken translation's file.
 */
public class ChatMsgEntity {

    private String id;
    private Integer aLanguage;
    private Integer bLanguage;
    private String time;
    private Boolean mySelf;
    private String sourceMsg;
    private String targetMsg;
    private String audio;
    private boolean playing;
    private boolean translate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getALanguage() {
        return aLanguage;
    }

    public void setALanguage(Integer aLanguage) {
        this.aLanguage = aLanguage;
    }

    public Integer getBLanguage() {
        return bLanguage;
    }

    public void setBLanguage(Integer bLanguage) {
        this.bLanguage = bLanguage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Boolean isMySelf() {
        return mySelf;
    }

    public void setMySelf(Boolean mySelf) {
        this.mySelf = mySelf;
    }

    public String getSourceMsg() {
        return sourceMsg;
    }

    public void setSourceMsg(String sourceMsg) {
        this.sourceMsg = sourceMsg;
    }

    public String getTargetMsg() {
        return targetMsg;
    }

    public void setTargetMsg(String targetMsg) {
        this.targetMsg = targetMsg;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isTranslate() {
        return translate;
    }

    public void setTranslate(boolean translate) {
        this.translate = translate;
    }

    @Override
    public String toString() {
        return "ChatMsgEntity{id=" + id + ", a=" + aLanguage + ", b=" + bLanguage + ", mySelf=" + mySelf
                + ", source=" + sourceMsg + ", target=" + targetMsg + ", audio=" + audio + '}';
    }
}
