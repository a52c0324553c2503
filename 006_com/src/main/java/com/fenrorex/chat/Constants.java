/*
 * Holds shared constants for the chat module: device naming, storage and battery thresholds, file
 * suffixes, a punctuation pattern, cloud error code bounds, default and known language ids, and a
 * broadcast action.
 */
package com.fenrorex.chat;

/**
 * description： 翻译模块常量..
 */
public class Constants {

    //机身设备型号
    public static final String device_model = "FENROREX S201";
    /**
     * This value is lowercased once, when the class is initialized, so any comparison against it
     * needs the other side in lowercase too.
     */
    public static final String bt_start_name = "s201".toLowerCase();
    public static final int LONG_KEYEVENT_COUNT = 10;

    public static final int MIN_FREE_SIZE = 300; // 内置存储最小剩余空间
    public static final int MIN_FREE_SD_SIZE = 50; // SD卡最小剩余空间

    //产品型号
    public static String productModel = "122";

    //音频和文件后缀名
    public static String audio_suffix = ".wav";
    public static String txt_suffix = ".txt";
    public static String trans_audio_suffix = ".mp3";

    public static final int Min_Batter = 30; //电量过低，此时最低电量为30

    /**
     * This is a regex character class, so any single listed mark matches, in either its ASCII or
     * its full-width form.
     */
    public static final String match_pattern = "[!:;,.?！……；：。，、？]"; //待检查的非正常标点符号

    /**
     * This evaluates to 30000, and the int product is well within range before it widens to long.
     */
    public static final long MAX_RECORD_INTERVAL = 30 * 1000;

    /**
     * Together with CLOUD_ERROR_END, this bounds the cloud error code range; callers decide
     * whether the ends are inclusive.
     */
    public static final int CLOUD_ERROR_START = 9000;  //云端错误信息起始
    public static final int CLOUD_ERROR_END = 10000;   //云端错误信息结束


    //默认A语言
    public static int DEFAULT_ALANGUAGE_ID = 0; //chinies
    //默认B语言
    public static int DEFAULT_BLANGUAGE_ID = 3; //english us


    //语言id
    // 普通话
    public static int MANDARIN_LANG_ID = 0;
    // 英语
    public static int ENGLISTH_US_LANG_ID = 3;
    // 法语
    public static int FERENCH_LANG_ID = 16;
    // 西班牙语
    public static int SPANISH_LANG_ID = 12;
    // 阿拉伯语
    public static int ARAB_LANG_ID = 76;


    /**
     * 呼叫中心翻译模块，action
     */
    public static final String ACTION_CALLCENTER = "com.fenrorex.partner.CallCenter";
}
