package com.fenrorex.bridge.arouterservice.messagemodule;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ISOSMessageApi;

/**
 * Hands SOS messages to the message centre's /message/sos_message_option provider.
 */
public final class SOSMessageAouterService {

    public static final String PATH = "/message/sos_message_option";

    private SOSMessageAouterService() {
    }

    /**
     * Returns false when no message centre is installed or it refused the message.
     */
    public static boolean saveSOSMessage(String message) {
        ISOSMessageApi api = (ISOSMessageApi) ARouter.getInstance().build(PATH).navigation();
        return api != null && api.saveSOSMessage(message);
    }
}
