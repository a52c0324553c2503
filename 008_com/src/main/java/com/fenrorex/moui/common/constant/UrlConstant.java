/*
 * Holds the server base URL, read from the moui.api.base_url system property or a default, and the
 * SOS message URL built on it.
 */
package com.fenrorex.moui.common.constant;

public class UrlConstant {
    public static String BASE_URL = System.getProperty("moui.api.base_url", "http://server.example:8080");

    public static void setBaseUrl(String baseUrl) {
        UrlConstant.BASE_URL = baseUrl;
        // Recomputed here because the field is otherwise built only once, at class load.
        SEND_SOS_MESSAGE = BASE_URL + SOS_MESSAGE_PATH;
    }

    private static final String SOS_MESSAGE_PATH = "/mono-biz-app/generalMsg/receiveMessageByDevice";

    /**
     * 发送sos报警信息
     */
    public static String SEND_SOS_MESSAGE = BASE_URL + SOS_MESSAGE_PATH;


}
