// Host stand-in (live-streaming host host stand-in).
package com.yy.mobile.bizmodel.login;

public enum ThirdType {
    None, QQ, WeChat, Weibo
}
