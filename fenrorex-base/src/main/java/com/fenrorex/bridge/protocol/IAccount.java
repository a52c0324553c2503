package com.fenrorex.bridge.protocol;

import android.os.Handler;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider of the user's call-centre account (route /callcenter/account).
 */
public interface IAccount extends IProvider {

    String getBalance();

    /** Sends the balance to the handler as a Message whose obj is the balance (null on failure). */
    void getBalance(Handler handler);
}
