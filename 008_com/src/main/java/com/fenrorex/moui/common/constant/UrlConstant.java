package com.fenrorex.moui.common.constant;

public class UrlConstant {
    public static String BASE_URL = "http://server.example:8080";

    /**
     * Later calls do not change SEND_SOS_MESSAGE, which is built once at class init.
     */
    public static void setBaseUrl(String baseUrl) {
        UrlConstant.BASE_URL = baseUrl;
    }

    /**
     * 发送sos报警信息
     */
    public static final String SEND_SOS_MESSAGE = BASE_URL + "/mono-biz-app/generalMsg/receiveMessageByDevice";


}
