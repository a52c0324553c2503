/*
 * Holds the endpoint URLs for the help, feedback and complaint services, each built by appending a
 * path to a base URL.
 */
package com.fenrorex.settings.constant;

/**
 * 地址路由
 */

public class UrlConstant {
    /**
     * Read from a system property with a fallback. The constants below are concatenated when the
     * class loads, so setting the property later has no effect.
     */
    private static String BASE_URL = System.getProperty("fenrorex.api.base_url", "https://www.api.example");


    public static final String HELP_AND_FEED = BASE_URL + "/mono-biz-app/help/getProtocol"; // 服务协议和申请协助

    public static final String COMFIRM_FEED = BASE_URL + "/mono-biz-app/help/setFeedback"; //确认协助

    public static final String CANCEL_HELP = BASE_URL + "/mono-biz-app/helpMsg/completeHelp"; //取消协助

    public static final String EVENT_TYPE = BASE_URL + "/mono-biz-app/complaint/findPageComplaintList"; //获取投诉事类型

    public static final String COMPLAIN = BASE_URL + "/mono-biz-app/generalMsg/receiveMessageByDevice"; //提交投诉信息
}
