/*
 * Share destinations that EpShareEntry and EpShareInterceptor receive to act per target.
 */
package com.alibaba.android.dingtalk.openapi.share.model;

public enum ShareTarget {
    Weichat_Friend,
    Weichat_Circle,
    Weibo,
    QQ_Friend,
    QQ_Zone,
    Alipay,
    System,
    Messenger,
    Line,
    Facebook,
    Whatsapp
}
