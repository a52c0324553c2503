/*
 * String codes for noble-feature event reporting: one shared event id and seven four-digit
 * sub-event codes that are sent together with it.
 */
package com.yy.live.module.noble.core;

/*
 *
 *
 * 51716：贵族
0001：贵族升级弹窗埋点 
0002 ：未佩戴贵族标识赠送礼物次数
0003 ：已赠送贵族标识佩戴赠送礼物次数
0004 ：降级点击
0005 ：我要当贵族/更多特权 点击
0006 ：我的贵族/专属特权 二级页面入口点击
0007 ：贵族升级 二级页面入口点击
 */
public class HiidoNobleConstant {
    /**
     * These codes are kept as strings rather than ints so that leading zeros survive; "0001" would
     * become 1 as an int.
     */
    public final static String EVENT_ID_NOBLEV2_EVENT = "51716";
    public final static String EVENT_ID_NOBLEV2_NOLBEUP_DIALOG_POPUP = "0001";
    public final static String EVENT_ID_NOBLEV2_NOT_NOBEL_GIFT = "0002";
    public final static String EVENT_ID_NOBLEV2_NOBEL_GIFT = "0003";
    public final static String EVENT_ID_NOBLEV2_DOWNGRADE_CLICK = "0004";
    public final static String EVENT_ID_NOBLEV2_TO_NOBLE_CLICKE = "0005";
    public final static String EVENT_ID_NOBLEV2_MY_NOBLE_CLICKE = "0006";
    public final static String EVENT_ID_NOBLEV2_NOBLE_UPDATE_CLICK = "0007";

}
