/*
 * Shows billing totals and a list of bill items. initView wires the list to myList, registers this
 * activity as the CallCenter packet callback, and calls getBillInfo(1, 20). onReceives accepts
 * only the getbill reply with code 8000, stores it in mBilBody and posts to mHandler. The handler
 * fills both totals, appends the reply's items to myList and refreshes the adapter. Each row shows
 * a signed amount, a label chosen from getBizOpt, and the creation time.
 */
package com.fenrorex.callcenterui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.information.InformationArouterService;
import com.fenrorex.callcentercommon.entity.analysisbody.BilBody;
import com.fenrorex.callcentercommon.main.CallCenter;
import com.fenrorex.callcentercommon.push.CCPushModel;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.activity.base.TitleBarActivity;
import com.fenrorex.callcenterui.adapter.QuickAdapter;
import com.fenrorex.universal.entity.http.BaseReply;
import com.fenrorex.universal.entity.push.Packet;
import com.google.gson.reflect.TypeToken;
import com.lqr.recyclerview.LQRRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 详细
 */
public class CallAccountDetail extends TitleBarActivity implements View.OnClickListener, CCPushModel.IPushOCallback, QuickAdapter.ItemClickListeners<BilBody.ItemsBean>{
    private LQRRecyclerView mLQRRecyclerView;
    public QuickAdapter mQuickAdapter;
    /**
     * The adapter holds this same list object, so rows appear only after it is changed in place
     * and the adapter is notified.
     */
    List<BilBody.ItemsBean> myList = new ArrayList<>();
    /**
     * Last successful getbill reply, set in onReceives and read in mHandler.
     */
    BilBody mBilBody;
    TextView call_account_detail_money;
    TextView call_account_detail_consume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mILogin = InformationArouterService.getLoginInfo();
        setContentView(R.layout.activity_call_account_detail);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.the_detail);
        call_account_detail_money = (TextView) findViewById(R.id.call_account_detail_money);
        call_account_detail_consume = (TextView) findViewById(R.id.call_account_detail_consume);
        listviewInit();
        // Registration happens once, in initView, not on resume. Callbacks therefore reach this
        // activity until another screen registers itself.
        CallCenter.getCr().setCallPacketBack(this);
        CallCenter.getCr().getBillInfo(1, 20);
    }

    public void listviewInit() {
        mLQRRecyclerView = (LQRRecyclerView) findViewById(R.id.call_account_detail);
        // The adapter is created with the shared myList and this activity as its item-click
        // listener.
        mLQRRecyclerView.setAdapter(mQuickAdapter = new QuickAdapter<BilBody.ItemsBean>(this, R.layout.list_item_call_account_detail, myList,this) {
            @Override
            public void convert(ViewHolder h, BilBody.ItemsBean item, final int position) {
                h.setText(R.id.list_item_call_account_detail_tv_type, getAmount(item));
                h.setText(R.id.list_item_call_account_detail_tv_app, getStringText(item.getBizOpt()));
                h.setText(R.id.list_item_call_account_detail_tv_data, item.getCreatetime());
            }
        });
    }

    /**
     * A value of 2 maps to warm_prompt. A value of 1, and any other value, maps to top_up.
     */
    public String getStringText(long i) {
        if (i == 1) {
            return getString(R.string.top_up);
        } else if (i == 2) {
            return getString(R.string.warm_prompt);
        }
        return getString(R.string.top_up);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    /**
     * Only the direction "1" gets a plus sign. Every other value gets a minus, so direction "0"
     * with amount 5 renders as "- 5".
     */
    public String getAmount(BilBody.ItemsBean item) {
        //表示入账收入(1-入账收入，0-支出)
        if (item.getDirection().equals("1")) {
            return "+ " + item.getAmount();
        } else {
            return "- " + item.getAmount();
        }
    }

    @Override
    public void onReceives(Packet p) {
        Type mType;
        BaseReply<BilBody> br;
        switch (p.getQuery()) {
            case "com.fenrorex.mpush.plugins.callcenter.getbill":
                mType = new TypeToken<BaseReply<BilBody>>() {
                }.getType();
                br = (BaseReply<BilBody>) CCPushModel.parserBody(p.getBody(), mType);
                // Replies with any other code are dropped without updating the screen.
                if (br.getCode().intValue() == 8000) {
                    mBilBody = br.getBody();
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
            call_account_detail_money.setText(getString(R.string.yuan) + mBilBody.getRechargeTotal());
            call_account_detail_consume.setText(getString(R.string.yuan) + mBilBody.getConsumptionTotal());
            // Items are appended, not replaced, so each successful reply adds its items after any
            // already listed.
            myList.addAll(mBilBody.getItems());
            mQuickAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onItemClick(View view, BilBody.ItemsBean item, int position) {

    }
}
