package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider that stores SOS messages (route /message/sos_message_option, served by the message centre).
 */
public interface ISOSMessageApi extends IProvider {

    boolean saveSOSMessage(String message);

    boolean deleteSOSMessage(int messageId);
}
