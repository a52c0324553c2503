/*
 * String and integer constants shared across components: intent actions for starting each feature,
 * extra key names, a numeric id for each feature, and a broadcast action for bubble messages. The
 * values only have to match on the sending and receiving sides; no logic lives here.
 */
package com.fenrorex.callcenterui.constant;

public class PartnerConstants {
    //APPs Start
    public static final String ACTION_INTERCOM_ENABLED = "com.fenrorex.partner.intercom_Enabled";
    /**
     * Extra key names to be read from or written to intents, alongside the actions above.
     */
    public static final String EXTRA_INTERCOM_ENABLED = "IntercomEnabled";
    public static final String EXTRA_INTERCOM_CHANNEL = "ChanngelGid";
    public static final String ACTION_INTERCOM = "com.fenrorex.partner.Intercom";
    public static final String ACTION_INTERCOM_CHANNEL = "com.fenrorex.partner.IntercomChannel";
    public static final String ACTION_DIALOGUE = "com.fenrorex.partner.Dialogue";
    public static final String ACTION_RECORD = "com.fenrorex.partner.Record";
    public static final String ACTION_PICTURE_TRANSLATE = "com.fenrorex.partner.PictureTranslate";
    public static final String ACTION_TEXT_TRANSLATE = "com.fenrorex.partner.TextTranslate";
    public static final String ACTION_TOUR_EXPLAIN = "com.fenrorex.partner.TourExplain";
    public static final String ACTION_HANDBOOK = "com.fenrorex.partner.Handbook";
    public static final String ACTION_TOUR_GROUP = "com.fenrorex.partner.TourGroup";
    public static final String ACTION_TRAVEL = "com.fenrorex.partner.Travel";
    public static final String ACTION_WIFI_HOTSPOT = "com.fenrorex.partner.WifiHotspot";
    public static final String ACTION_SUITCASE = "com.fenrorex.partner.Suitcase";
    public static final String ACTION_SETTINGS = "com.fenrorex.partner.Settings";
    public static final String ACTION_MAGIC_CHAT = "com.fenrorex.partner.MagicChat";
    public static final String ACTION_MY = "com.fenrorex.partner.My";
    public static final String ACTION_CALL_CENTER = "com.fenrorex.partner.CallCenter";
    public static final String ACTION_LOGOUT = "com.fenrorex.action_logout";

    /**
     * Feature ids run from 1 to 14 with no gaps or repeats, so each one can serve as its own
     * switch label.
     */
    public static final int APP_DIALOGUE = 1;
    public static final int APP_INTERCOM = 2;
    public static final int APP_TOUR_EXPLAIN = 3;
    public static final int APP_HANDBOOK = 4;
    public static final int APP_TOUR_GROUP = 5;
    public static final int APP_TRAVEL = 6;
    public static final int APP_HOTSPOT = 7;
    public static final int APP_SUITCASE = 8;
    public static final int APP_SETTING = 9;
    public static final int APP_MAGIC_CHAT = 10;
    public static final int APP_MY = 11;
    public static final int APP_PICTURE_TRANSLATE = 12;
    public static final int APP_RECORD = 13;
    public static final int APP_CALL_CENTER = 14;

    /**
     * Bubble ids reuse the feature ids instead of new numbers, so BUBBLE_SETTING equals
     * APP_SETTING, both 9, and one switch cannot hold both as separate cases.
     */
    public static final int BUBBLE_INTERCOM = APP_INTERCOM;
    public static final int BUBBLE_TOUR_GROUP = APP_TOUR_GROUP;
    public static final int BUBBLE_MAGIC_CHAT = APP_MAGIC_CHAT;
    public static final int BUBBLE_SETTING = APP_SETTING;
    public static final int BUBBLE_MY = APP_MY;

    /**
     * Broadcast action for bubble messages; the message text travels under the
     * BUBBLE_EXTRA_MESSAGE key.
     */
    public static final String BUBBLE_MESSAGE_BROADCAST = "com.fenrorex.magicpen.message";
    public static final String BUBBLE_EXTRA_MESSAGE = "message";

}
