package com.fenrorex.bridge.arouterservice.setting;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ISMSApi;

/**
 * Reaches the settings app through the /setting/smscount provider.
 */
public final class SMSArouterService {

    public static final String PATH = "/setting/smscount";

    private SMSArouterService() {
    }

    private static ISMSApi api() {
        return (ISMSApi) ARouter.getInstance().build(PATH).navigation();
    }

    /** Unread messages in the inbox; 0 without a provider. */
    public static int getUnreadSMSCount(Context context) {
        ISMSApi api = api();
        return api == null ? 0 : api.getUnreadSMSCount(context);
    }
}
