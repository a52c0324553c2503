/*
 * Carries one event: a string code and an untyped content object. The constants name events for
 * translation success and failure, recognized and translated text, speech-to-text completion,
 * network and cloud errors, location change, TTS speak start and stop, and PCM or MP3 synthesis
 * completion. Content is declared as Object, so whoever receives it must cast it to the type the
 * code implies.
 */
package com.fenrorex.chat.entity;

public class EventMessage {
    public static final String MSGCODE_TRANS_SUCCESS = "msg_trans_success";
    public static final String MSGCODE_TRANS_FAILED = "msg_trans_fail";
    public static final String MSGCODE_ASR = "msg_asr";
    public static final String MSGCODE_TRANS = "msg_trans";
    public static final String MSGCODE_STTCOMPLETE = "msg_sttcomplete";
    public static final String MSGCODE_ASR_NETWORERROR = "msg_asr_networkerror";
    public static final String MSGCODE_LOCATION_CHANGE = "msg_location_change";
    public static final String MSGCODE_CLOUD_FAIL = "msg_CLOUD_fail";
    public static final String MSGCODE_TTS_SPEAK_START = "msg_tts_speak_start";
    public static final String MSGCODE_TTS_SPEAK_STOP = "msg_tts_speak_stop";
    public static final String MSGCODE_SYNTHESIS_COMPLETE_PCM = "msg_synthesis_complete_pcm";
    public static final String MSGCODE_SYNTHESIS_COMPLETE_MP3 = "msg_synthesis_complete_mp3";

    private String msgcode;
    /**
     * May hold any type, or null.
     */
    private Object content;

    public String getMsgcode() {
        return msgcode;
    }

    /**
     * Both values are set at construction; the setters let an instance be changed later.
     */
    public EventMessage(String code, Object content) {
        msgcode = code;
        this.content = content;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
