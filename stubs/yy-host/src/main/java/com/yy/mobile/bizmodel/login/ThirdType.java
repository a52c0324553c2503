// Host stand-in (live-streaming host).
package com.yy.mobile.bizmodel.login;

public enum ThirdType {
    None, QQ, WeChat, Weibo
}
