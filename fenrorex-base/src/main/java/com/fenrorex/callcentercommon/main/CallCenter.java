package com.fenrorex.callcentercommon.main;

import android.content.Context;

import com.fenrorex.callcenter.gtcom.CallModel;
import com.fenrorex.callcentercommon.entity.analysisbody.CallInfoBody;
import com.fenrorex.callcentercommon.entity.analysisbody.Languages;
import com.fenrorex.callcentercommon.entity.postbody.GetEvaluationBody;
import com.fenrorex.callcentercommon.interfaces.CallInfoBack;
import com.fenrorex.callcentercommon.push.CCPushModel;
import com.fenrorex.callcentercommon.util.CallState;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.entity.http.BaseReply;
import com.fenrorex.universal.entity.push.Packet;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The call-centre core (one per process, getCr()). Every request is a query of the call-centre
 * plugin on the push channel carrying the user (monoId) and what the request needs; the server
 * answers with a packet of the same query. The language list is handed to the CallInfoBack as
 * "LANGUAGE"; every other reply goes to the packet handler and the presenters. The voice call goes
 * through CallModel, whose states reach the CallInfoBack as "PHONE_STATE".
 */
public class CallCenter {

    private static CallCenter cr;

    private final CCPushModel push = CCPushModel.getInstance();
    private final CCPushModel.IPushOCallback languageReplies = new CCPushModel.IPushOCallback() {
        @Override
        public void onReceives(Packet packet) {
            if ((CCPushModel.QUERY_PREFIX + "getlanguage").equals(packet.getQuery())) {
                BaseReply<JsonElement> reply = (BaseReply<JsonElement>) CCPushModel.parserBody(packet.getBody(),
                        new TypeToken<BaseReply<JsonElement>>() {
                        }.getType());
                CallInfoBack back = callInfoBack;
                if (reply.getCode() == 8000 && reply.getBody() != null && back != null) {
                    back.callInfoBack("LANGUAGE", new Gson().toJson(reply.getBody()));
                }
            }
        }
    };

    private volatile String monoId;
    private volatile String tid;
    private volatile String cid;
    private volatile CallInfoBack callInfoBack;

    private CallCenter() {
        push.addListener(languageReplies);
    }

    public static synchronized CallCenter getCr() {
        if (cr == null) {
            cr = new CallCenter();
        }
        return cr;
    }

    public void setMonoId(String monoId) {
        this.monoId = monoId;
    }

    /** The tariff tier the next call uses. */
    public void setTid(String tid) {
        this.tid = tid;
    }

    /** The call the heartbeats and the rating belong to. */
    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCallInfoBack(CallInfoBack callInfoBack) {
        this.callInfoBack = callInfoBack;
    }

    public void setCallPacketBack(CCPushModel.IPushOCallback callback) {
        push.setHandler(callback);
    }

    private Map<String, Object> user() {
        Map<String, Object> body = new HashMap<>();
        body.put("monoId", monoId);
        return body;
    }

    public void getBalance() {
        push.send("getbalance", user());
    }

    /** One page of the bill (pages count from 1). */
    public void getBillInfo(int page, int size) {
        Map<String, Object> body = user();
        body.put("page", page);
        body.put("size", size);
        push.send("getbill", body);
    }

    public void getLanguage() {
        push.send("getlanguage", user());
    }

    /** The tariff tiers of a language; type "0" asks for the phone tariffs. */
    public void getTariffInfo(String type, Languages langTo) {
        Map<String, Object> body = user();
        body.put("type", type);
        body.put("language", langTo.getTag());
        push.send("getexpenses", body);
    }

    /** Asks for a call on the current tier; the reply (getcallparameter) carries cid and number. */
    public void getCallInfo() {
        Map<String, Object> body = user();
        body.put("tid", tid);
        push.send("getcallparameter", body);
    }

    /** Sets the voice line up for a granted call and hands its number on as "PHONE_NUMBER". */
    public void callprepare(Context context, CallInfoBody body, String languageTag) {
        cid = body.getCid();
        CallModel.prepare(body.getNumber(), languageTag);
        CallInfoBack back = callInfoBack;
        if (back != null) {
            back.callInfoBack("PHONE_NUMBER", body.getNumber());
        }
    }

    /** Places the voice call; its states reach the CallInfoBack as "PHONE_STATE". */
    public void callUp(String number) {
        boolean placed = CallModel.callUp(number, new CallModel.StateListener() {
            @Override
            public void onState(String state) {
                CallState.callState = "1".equals(state) ? CallState.CALLING : CallState.IDLE;
                CallInfoBack back = callInfoBack;
                if (back != null) {
                    back.callInfoBack("PHONE_STATE", state);
                }
            }
        });
        if (!placed) {
            CallState.callState = CallState.IDLE;
            Logger.e("callcenter: the line was not set up for %s", number);
        }
    }

    public void hangUp() {
        CallModel.hangUp();
    }

    /** Reports the call's state to the server (4 dialling, 2 talking / heartbeat, 3 hung up). */
    public void setCallCenter(String state) {
        Map<String, Object> body = user();
        body.put("cid", cid);
        body.put("state", state);
        push.send("upstate", body);
    }

    /** Asks for a top-up order of money (type 0 from the account, 1 during a call). */
    public void getPayCode(int money, int type) {
        Map<String, Object> body = user();
        body.put("money", money);
        body.put("type", type);
        push.send("recharge", body);
    }

    public void getRechargeState(String orderNo) {
        Map<String, Object> body = user();
        body.put("order_no", orderNo);
        push.send("getrechargestate", body);
    }

    /** Sends the rating of the last call. */
    public void setEvaluations(List<GetEvaluationBody.Item> items) {
        push.send("setevaluationservice", new GetEvaluationBody(monoId, cid, items));
    }
}
