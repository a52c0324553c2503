package com.alibaba.android.dingtalk.openapi.user.model;

/**
 * 头像对象
 */
public class AvatarObject {
    // 用户名
    public String nick;
    // 头像
    public String avatar;
}
