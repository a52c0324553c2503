/*
 * Describes the badge or promotion on a menu entry: type, text or image, promotion text, link and
 * media id, and an unread count. The badge and its parent are both visible unless cleared.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

public class AdsViewObject {
    /**
     * 角标类型
     */
    public int type;

    public boolean isShow = true;
    public boolean isShowParent = true;
    /**
     * 角标显示文字
     */
    public String text;
    /**
     * 角标显示图片
     */
    public int drawableRes;

    public String actText;// 活动大图文字
    public String actUrl;// 活动大图链接地址
    public String mediaId;// 活动大图mediaId

    // 未读数
    public int unreadCount;
}
