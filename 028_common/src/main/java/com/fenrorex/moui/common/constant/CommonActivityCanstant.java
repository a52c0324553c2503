/*
 * Collects the intent action and category strings used to start activities in the app's modules.
 * Four are Android's own values: MAIN with the LAUNCHER category is the pair an activity declares
 * to appear in the launcher, HOME marks a home screen activity, and DEFAULT is the category an
 * activity's filter needs to receive implicit intents from startActivity. The rest are custom
 * actions, which resolve only if some activity declares the same string in its intent filter, so a
 * change here has to be matched in that filter.
 */
package com.fenrorex.moui.common.constant;

/**
 * 各个模块内的activity跳转action
 */

public class CommonActivityCanstant {

    // 桌面启动器启动acitvity category = launcher
    public static final String MAIN_MODULE_LAUNCHER_ACTIVITY_CATEGORY_LAUNCHER = "android.intent.category.LAUNCHER";
    // 桌面启动器启动activity category = home
    public static final String MAIN_MODULE_LAUNCHER_ACTIVITY_CATEGORY_HOME = "android.intent.category.HOME";
    // 桌面启动器启动activity category = DefaultCategory
    public static final String MAIN_MODULE_LAUNCHER_ACTIVITY_CATEGORY_DEFAULT = "android.intent.category.DEFAULT";


    //这里是demo调试界面
    public static final String ACTION_COMMON_MODULE_DETAILS_ACTIVITY = "com.fenrorex.moui.common.test.home";

    //这里调用了桌面
    // 桌面启动器启动acitvity
    public static final String ACTION_MAIN_MODULE_LAUNCHER_ACTIVITY = "android.intent.action.MAIN";

    //这里是翻译功能
    // 文本翻译  主页
    public static final String ACTION_TEXT_TRANSLATION_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.text.translation.home";

    // 对讲翻译 对讲主页
    public static final String ACTION_INTERCOM_TRANSLATION_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.intercom.translation.home";

    // 照片翻译   翻译主页
    public static final String ACTION_PHOTO_TRANSLATION_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.photo.translation.home";

    // 人工翻译   翻译主页
    public static final String ACTION_HUMAN_TRANSLATION_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.human.callcenter.home";

    //这里是交流功能
    // 对讲ACTIVITY 对讲主页
    public static final String ACTION_INTERCOM_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.intercom.home";
    //这里是我的信息功能模块
    // 个人信息ACTIVITY 个人主页
    public static final String ACTION_MINE_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.mine.home";
    // 出行Wi-Fi
    public static final String ACTION_MIFI_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.mifi.home";
    // 文旅  景点
    public static final String ACTION_TOUR_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.tour.home";
    // 听笔记
    public static final String ACTION_NOTE_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.note.home";
    //国际网
    public static final String ACTION_GLOBLE_NET_MODULE_HOME_ACTIVITY = "com.fenrorex.moui.common.globle.net.home";
    // 离线管理
    public static final String ACTION_OFFLINE_MODULE_MINE_ACTIVITY = "com.fenrorex.moui.common.offline.home";

    /**
     * 我的信息
     */
    // 登录页面 登录
    public static final String ACTION_MINE_MODULE_LOGIN_ACTIVITY = "com.fenrorex.moui.common.mine.login";
    // 系统设置 主页
    public static final String ACTION_MINE_MODULE_SETTING_MAIN_ACTIVITY = "com.fenrorex.moui.common.mine.setting";

    /**
     * 人工翻译模块
     */
    //我的账户
    public static final String ACTION_CALLCENTER_MODULE_MY_ACOUNT_ACTIVITY = "com.fenrorex.moui.common.callcenter.acount";
    //人工翻译  review
    public static final String ACTION_SETTING_MODULE_LOOK_INFO_ACTIVITY = "com.fenrorex.moui.common.setting.look.info";
    //人工翻译我的账户的充值模块
    public static final String ACTION_CALLCENTER_MODULE_ACOUNT_CHONGZHI_ACTIVITY = "com.fenrorex.moui.common.callcenter.acount.recharge";



    /**
     * Action string for the device activation screen; the activity that should open must list this
     * exact string in its manifest filter.
     */
    public static final String ACTION_RENT_DEVICE_ACTIVATE_ACTIVITY = "com.fenrorex.moui.common.device.activate";
    /**
     * Action string for the dimension_code screen. If two activities declared the same action, an
     * implicit start would have to choose between them; each action value in this class differs
     * from the others.
     */
    public static final String ACTION_DEVICE_DIMENSION_CODE_ACTIVITY = "com.fenrorex.moui.common.device.dimension_code";
}
