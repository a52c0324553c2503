/*
 * Gathers the broadcast and intent action strings, extra keys and integer app ids shared between
 * the partner-facing screens. The APP_ numbers run from 1 to 14 with no repeats, the BUBBLE_
 * numbers reuse the APP_ number of the same feature, and APP_MAIN_PAGER sits apart from both.
 * Senders and receivers of these actions and broadcasts must use the same constant, since the
 * strings are matched exactly.
 */
package com.fenrorex.moui.common.constant;

public class PartnerConstants {

    //-------------- android广播 ---------------------
    /** 登出 */
    public static final String ACTION_LOGOUT = "com.fenrorex.action_logout";

    //-------------- 通用应用action ------------------
    /** 对讲设置 */
    public static final String ACTION_INTERCOM = "com.fenrorex.partner.Intercom";
    /** 对讲群聊设置 */
    public static final String ACTION_INTERCOM_CHANNEL = "com.fenrorex.partner.IntercomChannel";
    /** 会话 */
    public static final String ACTION_DIALOGUE = "com.fenrorex.partner.Dialogue";
    /** 录音 */
    public static final String ACTION_RECORD = "com.fenrorex.partner.Record";
    /** 拍照翻译 */
    public static final String ACTION_PICTURE_TRANSLATE = "com.fenrorex.partner.PictureTranslate";
    /** 文本翻译 */
    public static final String ACTION_TEXT_TRANSLATE = "com.fenrorex.partner.TextTranslate";
    /** 景点导览 */
    public static final String ACTION_TOUR_EXPLAIN = "com.fenrorex.partner.TourExplain";
    /** 掌中宝 */
    public static final String ACTION_HANDBOOK = "com.fenrorex.partner.Handbook";
    /** 团游模式 */
    public static final String ACTION_TOUR_GROUP = "com.fenrorex.partner.TourGroup";
    /** 出行攻略 */
    public static final String ACTION_TRAVEL = "com.fenrorex.partner.Travel";
    /** wifi热点 */
    public static final String ACTION_WIFI_HOTSPOT = "com.fenrorex.partner.WifiHotspot";
    /** 行李箱 */
    public static final String ACTION_SUITCASE = "com.fenrorex.partner.Suitcase";
    /** 设置 */
    public static final String ACTION_SETTINGS = "com.fenrorex.partner.Settings";
    /** 分屏聊天 */
    public static final String ACTION_MAGIC_CHAT = "com.fenrorex.partner.MagicChat";
    /** 个人信息 */
    public static final String ACTION_MY = "com.fenrorex.partner.My";

    /**
     * Action string for the call center screen; its app id is APP_CALL_CENTER.
     */
    public static final String ACTION_CALL_CENTER = "com.fenrorex.partner.CallCenter";

    /** 对讲设置 - 启用对讲 */
    public static final String ACTION_INTERCOM_ENABLED = "com.fenrorex.partner.intercom_Enabled";
    /** 对讲设置 - 启用对讲 boolean extra */
    public static final String EXTRA_INTERCOM_ENABLED = "IntercomEnabled";
    /**
     * Extra key for the channel id. The key is the literal string ChanngelGid, so readers must use
     * this constant rather than retyping the name.
     */
    public static final String EXTRA_INTERCOM_CHANNEL = "ChanngelGid";


    public static final int APP_DIALOGUE = 1;           // 对话
    public static final int APP_INTERCOM = 2;           // 对讲
    public static final int APP_TOUR_EXPLAIN = 3;       // 景点导览
    public static final int APP_HANDBOOK = 4;           // 掌中宝
    public static final int APP_TOUR_GROUP = 5;         // 团游模式
    public static final int APP_TRAVEL = 6;             // 出行攻略
    public static final int APP_HOTSPOT = 7;            // 随身热点
    public static final int APP_SUITCASE = 8;           // 自动行李箱
    public static final int APP_SETTING = 9;            // 设置
    public static final int APP_MAGIC_CHAT = 10;        // 分屏聊天
    public static final int APP_MY = 11;                // 我的
    public static final int APP_PICTURE_TRANSLATE = 12; // 拍照翻译
    public static final int APP_RECORD = 13;            // 录音
    public static final int APP_CALL_CENTER = 14;       // 人工翻译

    /**
     * Each bubble id equals the app id of the same feature; for example, BUBBLE_INTERCOM and
     * APP_INTERCOM are both 2, so one value can be compared against either family.
     */
    public static final int BUBBLE_INTERCOM = 2;        // 对讲
    public static final int BUBBLE_TOUR_GROUP = 5;      // 团游模式
    public static final int BUBBLE_MAGIC_CHAT = 10;     // 分屏聊天
    public static final int BUBBLE_SETTING = 9;         // 设置
    public static final int BUBBLE_MY = 11;             // 我的

    /**
     * 100 lies outside the 1 to 14 app range, so it cannot be mistaken for an app id.
     */
    public static final int APP_MAIN_PAGER = 100;       // apps pager

    //--------------- 广播  ---------------------
    public static final String BUBBLE_MESSAGE_BROADCAST = "com.fenrorex.magicpen.message";    // 分屏消息广播
    /**
     * Extra key under which a BUBBLE_MESSAGE_BROADCAST intent carries its message.
     */
    public static final String BUBBLE_EXTRA_MESSAGE = "message";                    // 分屏消息 Intent extra

}
