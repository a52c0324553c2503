package com.fenrorex.settings.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.protocol.ISMSApi;
import com.fenrorex.settings.entity.SMSEntity;
import com.fenrorex.settings.utils.SMSUtils;

/**
 * Provider /setting/smscount: the number of unread messages in the inbox.
 */
@Route(path = "/setting/smscount")
public class SMSArouter implements ISMSApi {

    @Override
    public int getUnreadSMSCount(Context context) {
        int count = 0;
        for (SMSEntity entity : SMSUtils.getSmsFromPhone(context)) {
            if (!entity.isRead()) count++;
        }
        return count;
    }

    @Override
    public void init(Context context) {
    }
}
