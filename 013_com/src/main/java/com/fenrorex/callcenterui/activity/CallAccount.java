/*
 * Shows the account balance and links to top-up and billing detail screens. On each resume the
 * activity registers itself as the CallCenter packet callback and requests the balance. onReceives
 * handles only the getbalance reply: it parses the body, keeps a code-8000 result in mBalamce, and
 * posts an empty message. mHandler then writes the balance into the text view. Clicks open CallPay
 * or CallAccountDetail, or finish on the back button.
 */
package com.fenrorex.callcenterui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.information.InformationArouterService;
import com.fenrorex.callcentercommon.entity.analysisbody.Balamce;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcentercommon.push.CCPushModel;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.activity.base.TitleBarActivity;
import com.fenrorex.callcenterui.util.IntentUtil;
import com.fenrorex.universal.entity.http.BaseReply;
import com.fenrorex.universal.entity.push.Packet;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 账户
 */
public class CallAccount extends TitleBarActivity implements View.OnClickListener, CCPushModel.IPushOCallback {
    TextView call_account_bt_up_tv_money;
    Button call_account_bt_up;
    /**
     * Written in onReceives and read only in mHandler, which runs after the message that
     * onReceives sends.
     */
    Balamce mBalamce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mILogin = InformationArouterService.getLoginInfo();
        setContentView(R.layout.activity_call_account);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.my_account);
        title_tv_right.setText(R.string.the_detail);
        title_tv_right.setOnClickListener(this);
        call_account_bt_up_tv_money = (TextView) findViewById(R.id.call_account_bt_up_tv_money);
        call_account_bt_up = (Button) findViewById(R.id.call_account_bt_up);
        call_account_bt_up.setOnClickListener(this);
        // Placeholder shown until a balance reply arrives. It puts the currency text after the
        // number, while the handler later puts it before.
        call_account_bt_up_tv_money.setText("0.0 " + getString(R.string.yuan));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registering on every resume matters because CallAccountDetail registers itself on the
        // same CallCenter object. Without this, replies would keep going to the detail screen
        // after returning here.
        CallCenter.getCr().setCallPacketBack(this);
        // Fetching on each resume refreshes the figure after returning from CallPay or its QR
        // screen.
        CallCenter.getCr().getBalance();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.call_account_bt_up) {
            IntentUtil.startActivity(this, CallPay.class);
        } else if (v.getId() == R.id.title_tv_right) {
            IntentUtil.startActivity(this, CallAccountDetail.class);
        } else if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void onReceives(Packet p) {
        Type mType;
        BaseReply<Balamce> br;
        // Packets with any other query string are ignored.
        switch (p.getQuery()) {
            case "com.fenrorex.mpush.plugins.callcenter.getbalance":
                mType = new TypeToken<BaseReply<Balamce>>() {
                }.getType();
                br = (BaseReply<Balamce>) CCPushModel.parserBody(p.getBody(), mType);
                // Only code 8000 updates the stored balance. Any other code leaves the display as
                // it was, with no message posted.
                if (br.getCode().intValue() == 8000) {
                    mBalamce = br.getBody();
                    mHandler.sendMessage(new Message());
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            call_account_bt_up_tv_money.setText(getString(R.string.yuan) + mBalamce.getBalance());
        }

    };
}
