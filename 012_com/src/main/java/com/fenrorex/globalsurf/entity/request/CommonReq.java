/*
 * Shared client fields of the request classes here; sysVer is read from the platform at
 * construction, and channel and lang stay null unless set, so HttpApi's Gson omits them.
 */
package com.fenrorex.globalsurf.entity.request;

import android.os.Build;

public class CommonReq {

    /**
     * token令牌
     */
    public String token = "";

    /**
     * 客户端版本号
     */
    public String ver = "1.0.0";

    /**
     * 系统名称：andriod IOS
     */
    public String sys = "andriod";

    /**
     * 客户端系统版本
     */
    public String sysVer = String.valueOf(Build.VERSION.SDK_INT);

    /**
     * 渠道编码
     */
    public String channel;
    /**
     * 当前语种
     */
    public String lang;

}
