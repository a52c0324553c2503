package com.fenrorex.callcenterui.activity.callprepar;

import android.app.Activity;

import com.fenrorex.callcentercommon.entity.analysisbody.Balamce;
import com.fenrorex.callcentercommon.entity.analysisbody.CallInfoBody;
import com.fenrorex.callcentercommon.entity.analysisbody.Languages;
import com.fenrorex.callcentercommon.entity.analysisbody.TariffBody;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcentercommon.push.BasePost;
import com.fenrorex.callcentercommon.push.CCPushModel;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.util.Utils;
import com.fenrorex.universal.entity.http.BaseReply;
import com.fenrorex.universal.entity.push.Packet;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends tariff and balance requests through CallCenter.getCr() and turns the matching push replies
 * into View callbacks. onReceives selects the reply type by the packet query, parses the body with
 * a Gson TypeToken into a BaseReply of that type, and posts the result to the UI thread of act.
 * The activity sets view to null when it is destroyed, which stops further delivery. The presenter
 * also maps tariff sort numbers to display names and explanation texts.
 */
public class CallPreparePresenter extends BasePost {

    /**
     * The activity's onDestroy sets this to null. It is checked both before and inside each posted
     * Runnable because it can be cleared between the two.
     */
    CallPreparContract.View view;
    Activity act;

    /**
     * The presenter's own copy of the latest tariffs. The view receives this list and copies its
     * items into its own list.
     */
    List<TariffBody.ItemsBean> myList = new ArrayList<>();
    /**
     * Holds the body of the last code-8000 balance reply.
     */
    Balamce mBalamce;


    public CallPreparePresenter(Activity act, CallPreparContract.View view) {
        this.act = act;
        this.view = view;
    }

    public String getLaText(Languages mlanguages) {
        // Chooses the Chinese or English sub-name according to Utils.isZh for act.
        return Utils.isZh(act) ? mlanguages.getSubname_zh() : mlanguages.getSubname_en();
    }

    public void getTariffInfo(Languages langTo) {
        // Requests tariffs for the given language with a fixed first argument "0". The reply comes
        // back through onReceives.
        CallCenter.getCr().getTariffInfo("0", langTo);
    }

    public void getBalance() {
        CallCenter.getCr().getBalance();
    }

    /**
     * Maps sort 3, 2 and 1 to string resources. Any other value returns a fixed literal rather
     * than a resource.
     */
    public String getStringName(int index) {
        if (index == 3) {
            return act.getString(R.string.Translation_division);
        } else if (index == 2) {
            return act.getString(R.string.intermediate);
        } else if (index == 1) {
            return act.getString(R.string.advanced);
        }
        return "翻译师";
    }

    public String getExplainText(int index) {
        if (index == 3) {
            return act.getString(R.string.call_explain_3);
        } else if (index == 2) {
            return act.getString(R.string.call_explain_2);
        } else if (index == 1) {
            return act.getString(R.string.call_explain_1);
        }
        // An unknown sort gives an empty explanation.
        return "";
    }

    @Override
    public void onReceives(Packet packet) {
        if (view == null) return;
        // Packets with any other query fall through the switch and are ignored.
        switch (packet.getQuery()) {
            case "com.fenrorex.mpush.plugins.callcenter.getexpenses":       //获取资费
                Type typeToken = new TypeToken<BaseReply<TariffBody>>() {
                }.getType();
                final BaseReply<TariffBody> reply = (BaseReply<TariffBody>) CCPushModel.parserBody(packet.getBody(), typeToken);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 8000 triggers a callback. With any other code the activity
                        // keeps its previous list and tid.
                        if (reply.getCode() == 8000) {
                            if (view != null) {
                                if (!reply.getBody().getItems().isEmpty()) {
                                    // The tid is first set from item 0, but getTariffSucceed then
                                    // sets it again from the activity's selected index. The final
                                    // tid therefore follows that index when it is in range.
                                    CallCenter.getCr().setTid(reply.getBody().getItems().get(0).getTid());
                                }
                                myList.clear();
                                myList.addAll(reply.getBody().getItems());
                                view.getTariffSucceed(myList);
                            }

                        }
                    }
                });

                break;
            case "com.fenrorex.mpush.plugins.callcenter.getbalance":       //获取余额
                Type type = new TypeToken<BaseReply<Balamce>>() {
                }.getType();
                final BaseReply<Balamce> body = (BaseReply<Balamce>) CCPushModel.parserBody(packet.getBody(), type);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (body.getCode() == 8000) {
                            if (view != null) {
                                CallPreparePresenter.this.mBalamce = body.getBody();
                                view.getBalanceSucceed(body.getBody());
                            }
                        }
                    }
                });
                break;
            case "com.fenrorex.mpush.plugins.callcenter.getcallparameter":       //话务信息
                Type stype = new TypeToken<BaseReply<CallInfoBody>>() {
                }.getType();
                final BaseReply<CallInfoBody> callInfoReply = (BaseReply<CallInfoBody>) CCPushModel.parserBody(packet.getBody(), stype);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cid is stored only for code 8000. For any other code the view still
                        // receives the code and body so that it can report the failure.
                        if (callInfoReply.getCode() == 8000 && view != null) {
                            CallCenter.getCr().setCid(callInfoReply.getBody().getCid());
                            view.getCallInfoSucceed(callInfoReply.getCode(), callInfoReply.getBody());
                        } else if (view != null) {
                            view.getCallInfoSucceed(callInfoReply.getCode(), callInfoReply.getBody());
                        }
                    }
                });
                break;
        }

    }


}
