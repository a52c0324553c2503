/*
 * Requests a recharge code through CallCenter.getCr() and turns the matching push replies into
 * view callbacks. onReceives picks a case by packet query, parses the body into a BaseReply of
 * CodeBody or PayState, and posts the call to the view on the activity's UI thread. The activity
 * clears the view field when it is destroyed, which stops all forwarding.
 */
package com.fenrorex.callcenterui.activity.callpayqcode;

import android.app.Activity;

import com.fenrorex.callcentercommon.entity.analysisbody.CodeBody;
import com.fenrorex.callcentercommon.entity.analysisbody.PayState;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcentercommon.push.BasePost;
import com.fenrorex.callcentercommon.push.CCPushModel;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.entity.http.BaseReply;
import com.fenrorex.universal.entity.push.Packet;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 充值二维码
 */
public class CallPayQCodeP extends BasePost {
    Activity act;
    CallPayQCodeC.View view;

    public CallPayQCodeP(Activity act, CallPayQCodeC.View view){
        this.act = act;
        this.view = view;
    }

    /**
     * Only sends the request; the code arrives later as a recharge packet in onReceives.
     */
    public void getPayCode(int money){
        CallCenter.getCr().getPayCode(money, 0);
    }

    @Override
    public void onReceives(Packet push) {
        // A null view means the screen is gone, so the packet is skipped before parsing.
        if (view == null){
            return;
        }
        final Packet data = push;
        switch (data.getQuery()) {
            case "com.fenrorex.mpush.plugins.callcenter.recharge"://充值码
                final Type typeCode = new TypeToken<BaseReply<CodeBody>>() {
                }.getType();
                final BaseReply<CodeBody> body = (BaseReply<CodeBody>) CCPushModel.parserBody(data.getBody(), typeCode);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 8000 counts as success; any other code, or a view cleared in the
                        // meantime, only logs a failure.
                        if (body.getCode() == 8000 && view != null) {
                            view.getCode(body.getBody());
                            Logger.i("============获取二维码成功");
                        }else {
                            Logger.i("============获取二维码失败");
                        }
                    }
                });
                break;
            case "com.fenrorex.mpush.plugins.callcenter.getrechargestate"://是否充值成功
                final Type typeCodeCall = new TypeToken<BaseReply<PayState>>() {
                }.getType();
                final BaseReply<PayState> pbody = (BaseReply<PayState>) CCPushModel.parserBody(data.getBody(), typeCodeCall);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replies with other codes are ignored, so the activity keeps polling.
                        if (pbody.getCode()==8000&&view!= null) {
                            view.getState(pbody.getBody());
                        }
                    }
                });
                break;
        }
    }
}
