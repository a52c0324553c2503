/*
 * ARouter service at /callcenter/account that requests the account balance over the CallCenter
 * push channel and reports it to a Handler. init must run first so that ARouter injects mILogin.
 * getBalance(Handler) then stores the handler, sets the login token or opens the login screen,
 * registers this object for push packets and sends the request. The reply arrives in onReceives,
 * which parses it with Gson and posts a Message to the stored handler.
 */
package com.fenrorex.callcenterui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.IAccount;
import com.fenrorex.bridge.protocol.ILogin;
import com.fenrorex.callcentercommon.entity.analysisbody.Balamce;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcentercommon.push.CCPushModel;
import com.fenrorex.callcenterui.application.CallCenterApplicationServer;
import com.fenrorex.universal.entity.http.BaseReply;
import com.fenrorex.universal.entity.push.Packet;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

@Route(path = "/callcenter/account")
public class CallCenterAcountUtil implements IAccount, CCPushModel.IPushOCallback {

    private Handler mHandler;
    private Balamce mBalamce;

    @NotNull
    @Override
    public String getBalance() {
        // The no-argument form always returns an empty string; the balance is reported only
        // through the Handler overload.
        return "";
    }

    @Override
    public void init(Context context) {
        // Until this runs, mILogin stays null and login() always opens the login screen.
        ARouter.getInstance().inject(this);
    }

    @Autowired(name = "/information/login/info")
    ILogin mILogin = null;

    @Override
    public void getBalance(Handler handler) {
        mHandler = handler;
        // login runs first so that the token, when one exists, goes to setMonoId before the
        // request.
        login();
        // Registering before the request lets the reply reach onReceives.
        CallCenter.getCr().setCallPacketBack(this);
        CallCenter.getCr().getBalance();
    }

    public void login() {
        if (mILogin != null && mILogin.isLogin()) {
            CallCenter.getCr().setMonoId(mILogin.getToken());
        } else {
            // Without a logged-in ILogin, an implicit intent opens the login screen.
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the Application
            // rather than an Activity. getBalance still sends its request afterwards.
            Intent intent = new Intent("com.fenrorex.moui.common.mine.login");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CallCenterApplicationServer.mApplication.startActivity(intent);
        }
    }

    @Override
    public void onReceives(Packet packet) {
        // Packets with any other query are ignored.
        switch (packet.getQuery()) {
            case "com.fenrorex.mpush.plugins.callcenter.getbalance":
                // The anonymous TypeToken subclass keeps the full BaseReply<Balamce> type at
                // runtime, so the body is parsed into Balamce and not into untyped maps.
                Type type = new TypeToken<BaseReply<Balamce>>() {
                }.getType();
                BaseReply<Balamce> balamceBaseReply = (BaseReply<Balamce>) CCPushModel.parserBody(packet.getBody(), type);
                Message message = Message.obtain();
                // Only a reply code of 8000 puts the balance in obj. Any other code still sends a
                // message, with obj left null, so the handler must check for null.
                if (balamceBaseReply.getCode() == 8000) {
                    mBalamce = balamceBaseReply.getBody();
                    message.obj = mBalamce.getBalance();
                }
                // Sent to the handler passed in the most recent getBalance call.
                mHandler.sendMessage(message);
                break;
        }
    }
}
