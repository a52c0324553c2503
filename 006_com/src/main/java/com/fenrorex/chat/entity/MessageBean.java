/*
 * Holds one chat message: its recognition and translation languages, recognized and translated
 * text, a creation time string, the side it belongs to, a playback flag and a session id.
 * createBean is the factory that fills every field except the playback flag and stamps the time
 * from TimeUtils when it is called. The other members are plain getters and setters with no
 * checks.
 */
package com.fenrorex.chat.entity;

import android.content.Context;

import com.fenrorex.chat.utils.TimeUtils;
import com.fenrorex.universal.entity.language.Language;

public class MessageBean {

    /**
     * Recognition language
     */
    private Language recogLanguage;
    /**
     * Translation language
     */
    private Language transLanguage;
    /**
     * Dialogue time
     */
    private String time;
    /**
     * Recognized text
     */
    private String recogMessage;
    /**
     * Translated text
     */
    private String transMessage;

    /**
     * Left and right direction
     */
    private boolean isA = true;

    /**
     * Whether it is playing
     */
    private boolean isPlaying;
    /**
     * Session ID
     */
    private int sessionId;

    /**
     * Create a conversation data entity
     */
    public static MessageBean createBean(Context context, boolean isA, Language recogLanguage,
                       Language transLanguage, String recogMessage, String translateMessage, int sessionId) {
        MessageBean messageBean = new MessageBean();
        // The branch only copies isA into the bean; a bean built without createBean keeps the
        // default side, true.
        if (isA) {
            messageBean.setA(true);
        } else {
            messageBean.setA(false);
        }
        messageBean.setRecogLanguage(recogLanguage);
        messageBean.setTransLanguage(transLanguage);
        // The time is stamped here when the bean is built instead of being supplied by the caller.
        messageBean.setTime(TimeUtils.getTimeStr());
        messageBean.setRecogMessage(recogMessage);
        messageBean.setTransMessage(translateMessage);
        // isPlaying is never set here, so every new bean starts with it false.
        messageBean.setSessionId(sessionId);
        return messageBean;
    }


    public Language getRecogLanguage() {
        return recogLanguage;
    }

    public void setRecogLanguage(Language recogLanguage) {
        this.recogLanguage = recogLanguage;
    }

    public Language getTransLanguage() {
        return transLanguage;
    }

    public void setTransLanguage(Language transLanguage) {
        this.transLanguage = transLanguage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRecogMessage() {
        return recogMessage;
    }

    public void setRecogMessage(String recogMessage) {
        this.recogMessage = recogMessage;
    }

    public String getTransMessage() {
        return transMessage;
    }

    public void setTransMessage(String transMessage) {
        this.transMessage = transMessage;
    }

    public boolean isA() {
        return isA;
    }

    public void setA(boolean a) {
        isA = a;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Nothing in this class resets the flag, so whatever starts or stops playback must update it.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
