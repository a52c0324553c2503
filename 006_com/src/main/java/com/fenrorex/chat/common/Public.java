/*
 * Holds app-wide constants: codes that tell which screen and which side (source or target) opened
 * a language choice, history display limits, a network timeout, an intent extra key, and the
 * backend base URL with the picture-translation path.
 */
package com.fenrorex.chat.common;

public class Public {
    /**
     * Codes come in pairs per screen: the even value is the source side and the next odd value is
     * the target side.
     */
    public static final int TYPE_TEXT_TRANS_SRC_LANG = 0x00;//点击语音文本-源语言
    public static final int TYPE_TEXT_TRANS_DST_LANG = 0x01;//点击语音文本-译语言
    public static final int TYPE_CHAT_TRANS_SRC_LANG = 0x02;//点击聊天信息-源语言
    public static final int TYPE_CHAT_TRANS_DST_LANG = 0x03;//点击聊天信息-译语言
    public static final int TYPE_PICTURE_TRANS_SRC_LANG = 0x04;//点击图片翻译-源语言
    public static final int TYPE_PICTURE_TRANS_DST_LANG = 0x05;//点击图片翻译-译语言

    public static final int MAX_SHOW_LANGUAGE_HISTORY = 5;//语言历史最大显示条目
    public static final int MAX_SHOW_PICTURE_TRANS_HISTORY = 10;//图片识别历史最大显示条目

    /**
     * Timeout expressed in seconds, as the suffix says.
     */
    public static final int NETWORK_CONN_TIMEOUT_S = 6;
    public static final String EXTRA_PICTURE_TRANS_HISTORY = "PictureTransHistory";
    /** Backend base URL: system property chat.http.base (this machine when unset). */
    public static final String HTTP_BASE_URL = System.getProperty("chat.http.base", "http://127.0.0.1:8080");
    /**
     * Request path for picture translation on the backend named by HTTP_BASE_URL.
     */
    public static final String PATH_PICTURE_TRANSLATE = "/mono-biz-app/translation/imgTextTranslate.shtml";

}
