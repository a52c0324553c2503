package com.fenrorex.education.aipractice.entity;

/**
 * One row of the practice chat: type 1 = a spoken sentence (enStr, its source zhStr), 2 = a
 * recording (duration in seconds; status 0 none, 1 passed, 2 failed); tips under it; playing while
 * its audio plays.
 */
public class AIPracticeBean {

    private String audioPath;
    private int duration;
    private int status;
    private int type;
    private String zhStr;
    private String enStr;
    private String tips;
    private boolean playing;

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getZhStr() {
        return zhStr;
    }

    public void setZhStr(String zhStr) {
        this.zhStr = zhStr;
    }

    public String getEnStr() {
        return enStr;
    }

    public void setEnStr(String enStr) {
        this.enStr = enStr;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isPlaying() {
        return playing;
    }
}
