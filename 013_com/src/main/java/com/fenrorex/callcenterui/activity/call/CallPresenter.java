/*
 * Drives the call screen: it sends call-center requests through CallCenter.getCr(), receives push
 * packets in onReceives and phone-state callbacks in callInfoBack, and forwards the results to the
 * CallContract.View on the UI thread. The constructor fills the default evaluation list, registers
 * a logout broadcast receiver that hangs up the call, and registers this object as the
 * CallInfoBack. hbtcConunt is shared between outgoing setCallCenter calls and incoming upstate
 * replies so that unanswered requests can be counted. unregisterReceiver undoes the receiver
 * registration when the screen ends.
 */
package com.fenrorex.callcenterui.activity.call;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenrorex.callcentercommon.entity.analysisbody.CallStateBody;
import com.fenrorex.callcentercommon.entity.analysisbody.CodeBody;
import com.fenrorex.callcentercommon.entity.analysisbody.PayState;
import com.fenrorex.callcentercommon.entity.postbody.GetEvaluationBody;
import com.fenrorex.callcentercommon.interfaces.CallInfoBack;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcentercommon.push.BasePost;
import com.fenrorex.callcentercommon.push.CCPushModel;
import com.custom.common.utils.LogUtils;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.entity.http.BaseReply;
import com.fenrorex.universal.entity.push.Packet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话
 */
public class CallPresenter extends BasePost implements CallInfoBack {
    Activity act;
    CallContract.View view;
    /**
     * Incremented by each setCallCenter call and decremented by each upstate reply with code 8000,
     * so it counts the requests still unanswered.
     */
    public int hbtcConunt;

    public CallPresenter(Activity act, CallContract.View view){
        this.act = act;
        this.view = view;
        init();
        registerReceiver();
        CallCenter.getCr().setCallInfoBack(this);
    }

    /**
     * Evaluation items sent as they are by setEvaluations; filled by init.
     */
    List<GetEvaluationBody.Item> evList = new ArrayList<GetEvaluationBody.Item>();

    /**
     * Adds four items with tids "0" to "3", each graded 5; the list is not cleared first, so a
     * second call would append four more.
     */
    public void init(){
        for (int i=0; i<4; i++){
            GetEvaluationBody.Item item = new GetEvaluationBody.Item();
            item.setTid(i + "");
            item.setGrade(5);
            evList.add(item);
        }
    }
    DynamicReceiver dynamicReceiver;

    public void registerReceiver(){
        dynamicReceiver = new DynamicReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenrorex.action_logout");
        act.registerReceiver(dynamicReceiver, intentFilter);
    }

    /**
     * Any broadcast matching the logout action hangs up the call; the intent's content is not
     * read.
     */
    public class DynamicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            view.callHangUp();
        }
    }

    /**
     * Undoes the registration made in the constructor; Android throws IllegalArgumentException for
     * a receiver that is not registered, so call it once.
     */
    public void unregisterReceiver(){
        act.unregisterReceiver(dynamicReceiver);
    }

    /**
     * The check runs before the increment and does not stop the request: with four unanswered
     * requests the count is 4, so the fifth call hangs up, still sends, and leaves the count at 5.
     */
    public void setCallCenter(int tid){
        LogUtils.INSTANCE.i("hbtcConunt---" + hbtcConunt);
        if (hbtcConunt>3){
            view.callHangUp();
        }
        hbtcConunt ++;
        CallCenter.getCr().setCallCenter(tid+"");
    }

    public void setEvaluations(){
        CallCenter.getCr().setEvaluations(evList);
    }

    @Override
    public void onReceives(Packet push) {
        // Packets are dropped once the view or activity is gone.
        if (view == null || act == null){
            return;
        }
        final Packet data = push;
        switch (data.getQuery()) {
            case "com.fenrorex.mpush.plugins.callcenter.callconnectsuccess"://通话接通成功
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view!= null) {
                            view.answer();
                        }
                    }
                });
                break;
            case "com.fenrorex.mpush.plugins.callcenter.upstate"://心跳改变状态
                // The body is parsed on the receiving thread; only the view update is posted to
                // the UI thread.
                final Type typeCodeCall = new TypeToken<BaseReply<CallStateBody>>() {
                }.getType();
                final BaseReply<CallStateBody> cbd = (BaseReply<CallStateBody>) CCPushModel.parserBody(data.getBody(), typeCodeCall);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A successful heartbeat reply marks one request as answered, which keeps
                        // the hang-up check in setCallCenter from firing.
                        if (cbd.getCode()==8000&&view!= null) {
                            hbtcConunt--;
                            view.callState(cbd.getBody());
                        }
                    }
                });
                break;
            //充值码
            case "com.fenrorex.mpush.plugins.callcenter.recharge":
                final Type typeCode = new TypeToken<BaseReply<CodeBody>>() {
                }.getType();
                final BaseReply<CodeBody> body = (BaseReply<CodeBody>) CCPushModel.parserBody(data.getBody(), typeCode);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (body.getCode() == 8000 && view!= null) {
                            // A code reply without a URL is dropped.
                            if (null!=body.getBody().getCode_url()){
                                view.getCode(body.getBody());
                            }
                        }
                    }
                });
                break;
            case "com.fenrorex.mpush.plugins.callcenter.getrechargestate"://是否充值成功
                final Type typeCodeCall1 = new TypeToken<BaseReply<PayState>>() {
                }.getType();
                final BaseReply<PayState> pbody = (BaseReply<PayState>) CCPushModel.parserBody(data.getBody(), typeCodeCall1);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pbody.getCode()==8000&&view!= null) {
                            view.getPayState(pbody.getBody());
                        }
                    }
                });
                break;
            case "com.fenrorex.mpush.plugins.callcenter.setevaluationservice"://评价结果
                try {
                    // The body is turned back into JSON with Gson so that org.json can read the
                    // code field; optInt gives 0 when the field is missing or not numeric.
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(data.getBody()));
                    final int code1 = jsonObject.optInt("code");

                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.getEvaluateState(code1);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e("json数据转换失败");
                }
                break;
        }
    }

    @Override
    public void callInfoBack(final String id, final String json) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only PHONE_STATE with the value "0" hangs up; other ids and values change
                // nothing on the view.
                if (id.equals("PHONE_STATE")) {
                    if (json.equals("0")&&view!= null) {
                        view.callHangUp();
                    } else if ("1".equals(json)) {
                        if (view!= null) {

                        }
                    }
                }
            }
        });
    }
}
