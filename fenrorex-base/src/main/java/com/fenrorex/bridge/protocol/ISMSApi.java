package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISMSApi extends IProvider {

    /** Provider of the SMS inbox (route /setting/smscount). */
    int getUnreadSMSCount(android.content.Context context);
}
