// Host stand-in (live-streaming host).
package com.yymobile.core.utils;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.DefaultRequestParam;

/** The parameters every request carries. */
public class CommonParamUtil {
    public static DefaultRequestParam fillCommonParam() {
        DefaultRequestParam p = new DefaultRequestParam();
        p.put("uid", String.valueOf(LoginUtil.getUid()));
        p.put("os", "android");
        return p;
    }
}
