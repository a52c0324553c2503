/*
 * Lists top-up amounts taken from the R.array.money string array. Tapping one opens CallPayQCode
 * with that amount as the "money" extra and finishes this screen, so going back from the QR screen
 * skips the amount picker.
 */
package com.fenrorex.callcenterui.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrorex.bridge.arouterservice.information.InformationArouterService;
import com.fenrorex.callcenterui.R;
import com.fenrorex.callcenterui.activity.base.TitleBarActivity;
import com.fenrorex.callcenterui.activity.callpayqcode.CallPayQCode;
import com.fenrorex.callcenterui.adapter.QuickAdapter;
import com.fenrorex.callcenterui.util.IntentUtil;
import com.lqr.recyclerview.LQRRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 账户充值
 */

public class CallPay extends TitleBarActivity implements  QuickAdapter.ItemClickListeners<String> {
    private LQRRecyclerView mLQRRecyclerView;
    public QuickAdapter mQuickAdapter;
    /**
     * Starts as an empty ArrayList but is replaced in listviewInit before the adapter is built.
     */
    List<String> myList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mILogin = InformationArouterService.getLoginInfo();
        setContentView(R.layout.activity_call_pay);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.top_up);
        listviewInit();
    }

    public void listviewInit() {
        mLQRRecyclerView = (LQRRecyclerView) findViewById(R.id.call_pay_rv);
        // Arrays.asList gives a fixed-size list backed by the array, so rows can be changed but
        // not added or removed.
        myList= Arrays.asList(getResources().getStringArray(R.array.money));
        mLQRRecyclerView.setAdapter(mQuickAdapter = new QuickAdapter<String>(this, R.layout.list_item_call_pay, myList,this) {
            @Override
            public void convert(ViewHolder h, String item, final int position) {
               h.setText(R.id.list_item_call_pay_tv_money,item);
            }
        });
    }

    @Override
    public void onItemClick(View view, String item, int position) {
        IntentUtil.startActivity(this, CallPayQCode.class,"money",item);
        // Finishing here drops the amount picker from the back stack. Leaving the QR screen then
        // returns to the screen that opened this one, such as CallAccount, which refetches the
        // balance on resume.
        finish();

    }
    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicks do nothing.
        if (v.getId()==R.id.tv_back){
            finish();
        }
    }
}
